package me.cats;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterNameTags implements ModInitializer {
	/**
	 * Shared mod id; also names the logger so its output carries it.
	 */
	public static final String MOD_ID = "betternametags";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
