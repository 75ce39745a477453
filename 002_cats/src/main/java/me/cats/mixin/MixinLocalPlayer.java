/*
 * Feeds the player's method_19538 position into SmoothCamera.camera.tick whenever method_5773
 * returns, which is how the controller learns of jumps between ticks; it does nothing until
 * SmoothCamera.camera is set.
 */
package me.cats.mixin;

import me.cats.SmoothCamera;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class MixinLocalPlayer {

    @Inject(method = "method_5773", at = @At("RETURN"))
    private void smoothcamera$tickHook(CallbackInfo ci) {
        if (SmoothCamera.camera == null) return;
        class_746 player = (class_746)(Object)this;
        SmoothCamera.camera.tick(player.method_19538());
    }
}
