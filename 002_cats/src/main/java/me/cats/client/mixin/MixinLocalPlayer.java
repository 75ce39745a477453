/*
 * Hooks the return of class_746.method_5773 and feeds the player's method_19538 position to the
 * controller's tick() on each call.
 */
package me.cats.client.mixin;

import me.cats.client.SmoothCameraClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public class MixinLocalPlayer {

    @Inject(
            method = "method_5773",
            at = @At("RETURN")
    )
    private void smoothcamera$tickHook(CallbackInfo ci) {
        // The hook can run before the client initializer has created the controller.
        if (SmoothCameraClient.camera == null)
            return;

        // The Object cast is needed because the mixin class is not declared as a class_746, though
        // at runtime this is the target instance.
        class_746 player = (class_746) (Object) this;

        SmoothCameraClient.camera.tick(player.method_19538());
    }
}
