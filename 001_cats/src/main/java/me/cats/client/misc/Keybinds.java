/*
 * Declares a second right-shift key mapping in the misc category with its own translation key;
 * init has an empty body.
 */
package me.cats.client.misc;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class Keybinds {
    public static final KeyMapping HUD_EDITOR = new KeyMapping(
        "key.cats.hudeditor",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_RIGHT_SHIFT, // Rechte Shift
        KeyMapping.Category.MISC
    );

    public static void init() {
    }
}
