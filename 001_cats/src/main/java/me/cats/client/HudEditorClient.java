/*
 * Client entry point: it builds the module list before Config.load, because loading writes into
 * those modules. It then registers the editor key with Fabric and saves the config when the client
 * stops.
 */
package me.cats.client;

import me.cats.client.misc.ClientKeys;
import me.cats.client.misc.Config;
import me.cats.client.misc.ModuleManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class HudEditorClient implements ClientModInitializer {
    public static ModuleManager moduleManager;
    @Override
    public void onInitializeClient() {
        moduleManager = new ModuleManager();
        Config.load();
        KeyBindingHelper.registerKeyBinding(ClientKeys.OPEN_HUD_EDITOR);
        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> {
            Config.save();
        });
    }
}
