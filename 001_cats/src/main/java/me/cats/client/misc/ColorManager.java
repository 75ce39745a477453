/*
 * The shared client color, held as RGB channels and as a packed ARGB form with alpha fixed at
 * 0xD7.
 */
package me.cats.client.misc;

public class ColorManager {
    public static int currentColor = 0x7190F8;
    public static int red = 85, green = 215, blue = 215;

    public static void updateColor() {
        currentColor = (0xD7000000) | (red << 16) | (green << 8) | blue;
    }
}
