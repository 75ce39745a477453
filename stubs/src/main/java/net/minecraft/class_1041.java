// Stand-in for the game's window (intermediary name class_1041): its framebuffer size.
package net.minecraft;

import com.mojang.blaze3d.platform.Window;

public class class_1041 {
    public int method_4486() {
        return Window.WIDTH;
    }

    public int method_4502() {
        return Window.HEIGHT;
    }
}
