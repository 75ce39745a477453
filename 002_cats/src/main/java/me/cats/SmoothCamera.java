/*
 * Fabric common entry point that only logs a startup message; its static camera field is never
 * assigned here, and the client code uses SmoothCameraClient.camera instead.
 */
package me.cats;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmoothCamera implements ModInitializer {
    public static final String MOD_ID = "smoothcamera";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static SmoothCameraController camera;

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
