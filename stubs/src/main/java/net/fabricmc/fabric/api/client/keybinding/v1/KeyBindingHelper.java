// Stand-in for Fabric API's KeyBindingHelper: adds a key mapping to the game's options, so key
// presses reach it.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public class KeyBindingHelper {
    public static KeyMapping registerKeyBinding(KeyMapping keyMapping) {
        Minecraft.getInstance().options.keyMappings.add(keyMapping);
        return keyMapping;
    }
}
