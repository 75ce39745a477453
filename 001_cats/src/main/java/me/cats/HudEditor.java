/*
 * Common entry point; on initialization it only writes a greeting line to the hudeditor logger.
 */
package me.cats;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HudEditor implements ModInitializer {
    public static final String MOD_ID = "hudeditor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
