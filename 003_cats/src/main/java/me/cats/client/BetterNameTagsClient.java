package me.cats.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class BetterNameTagsClient implements ClientModInitializer {
	/**
	 * Only instance, set in onInitializeClient; null before that runs.
	 */
	public static NameTags nameTags;

	@Override
	public void onInitializeClient() {
		nameTags = new NameTags();
	}
}
