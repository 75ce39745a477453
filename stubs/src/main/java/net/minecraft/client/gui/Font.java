// Stand-in for the game's font: 6 px per character (formatting codes take no room), 9 px a line.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return 6 * text.replaceAll("§.", "").length();
    }
}
