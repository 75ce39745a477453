/*
 * Registers a hudeditor:keys category for the controls options and a key mapping in it, defaulting
 * to right shift. HudEditorClient hands this mapping to Fabric at startup.
 */
package me.cats.client.misc;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class ClientKeys {
    // Erstelle deine eigene Kategorie für den Optionen-Tab
    public static final KeyMapping.Category CATS_CATEGORY = 
        KeyMapping.Category.register(Identifier.fromNamespaceAndPath("hudeditor", "keys"));

    public static final KeyMapping OPEN_HUD_EDITOR = new KeyMapping(
        "key.hudeditor.open_hud",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_RIGHT_SHIFT, // Standardwert: Rechte Shift
        CATS_CATEGORY
    );
}
