// Stand-in for the game's Window: 854 x 480 pixels at GUI scale 2.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed here, while the game's window reports its real size and scale.
     */
    public static final int WIDTH = 854, HEIGHT = 480, GUI_SCALE = 2;

    public int getGuiScaledWidth() {
        return WIDTH / GUI_SCALE;
    }

    public int getGuiScaledHeight() {
        return HEIGHT / GUI_SCALE;
    }
}
