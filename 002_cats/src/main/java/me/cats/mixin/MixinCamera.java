/*
 * Adjusts the camera after method_19321 returns, through two injections at the same return point.
 * One shifts the stored position field_18712 by the decaying jump offset from SmoothCamera.camera.
 * The other moves the camera by the eased distance from getSmoothF5Dist. Both return early while
 * the config has the mod disabled.
 */
package me.cats.mixin;

import me.cats.SmoothCamera;
import me.cats.SmoothCameraConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public abstract class MixinCamera {

    @Shadow private class_243 field_18712;
    @Shadow protected abstract void method_19322(class_243 pos);
    @Shadow protected abstract void method_19324(double x, double y, double z);

    @Inject(method = "method_19321", at = @At("RETURN"))
    private void smoothcamera$applyOffset(class_1922 blockGetter, class_1297 entity, boolean thirdPerson, boolean thirdPersonReverse, float tickDelta, CallbackInfo ci) {
        if (SmoothCamera.camera == null) return;
        if (!SmoothCameraConfig.INSTANCE.enabled) return;
        // getOffset also decays the stored offset, so calling it once per setup, and only while
        // enabled, sets the pace of the glide.
        class_243 offset = SmoothCamera.camera.getOffset(tickDelta);
        if (!offset.equals(class_243.field_1353)) {
            method_19322(field_18712.method_1019(offset));
        }
    }

    @Inject(method = "method_19321", at = @At("RETURN"))
    private void onSetupReturn(class_1922 blockGetter, class_1297 entity, boolean thirdPerson, boolean thirdPersonReverse, float tickDelta, CallbackInfo ci) {
        if (!SmoothCameraConfig.INSTANCE.enabled) return;
        // thirdPerson is negated because getSmoothF5Dist expects a first-person flag, giving a
        // target of 4 in third person and 0 otherwise.
        float smoothDist = SmoothCamera.camera.getSmoothF5Dist(tickDelta, !thirdPerson);
        // Moves the camera along its own axis to ease the third-person distance in and out
        if (!thirdPerson && smoothDist > 0.01f) {
            method_19324(-smoothDist, 0, 0);
        } else if (thirdPerson) {
            // The amount is 4 minus the eased distance, so an eased 0.6 gives 3.4 and an eased 4
            // gives 0.
            method_19324(4.0f - smoothDist, 0, 0);
        }
    }
}
