/*
 * Injects at the return of class_757's method_3188. On each call, it wraps that call's matrix
 * stack and tick delta in a new Render3DEvent and passes it straight to
 * BetterNameTagsClient.nameTags.onRender3D; the name-tag lines that BetterNameTagsTest checks
 * reach a frame through this call.
 */
package me.cats.client.mixin;

import me.cats.client.BetterNameTagsClient;
import me.cats.client.event.Render3DEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class MixinGameRenderer {
	/**
	 * Posts the Render3DEvent once the world is rendered, so name tags draw over it.
	 */
	@Inject(method = "method_3188", at = @At("RETURN"))
	private void betternametags$render3D(float tickDelta, long limitTime, class_4587 matrices, CallbackInfo ci) {
		BetterNameTagsClient.nameTags.onRender3D(new Render3DEvent(matrices, tickDelta));
	}
}
