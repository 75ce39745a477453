/*
 * Client start-up. The config is loaded first so that SmoothCameraConfig.INSTANCE holds the saved
 * values before commands or mixins read it, and the controller built here is the one both mixins
 * reach through the static camera field.
 */
package me.cats.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SmoothCameraClient implements ClientModInitializer {
    public static SmoothCameraController camera;

    @Override
    public void onInitializeClient() {
        SmoothCameraConfig.load();
        camera = new SmoothCameraController();
        SmoothCameraCommands.register();
    }
}
