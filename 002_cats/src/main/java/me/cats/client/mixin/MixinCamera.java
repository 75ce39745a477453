/*
 * Two handlers inject at the return of class_4184.method_19321. The first adds the controller's
 * pending offset to field_18712 via method_19322. The second passes an eased distance from
 * getSmoothF5Dist to method_19324, using the detached flag to pick a target of 0 or 4.
 */
package me.cats.client.mixin;

import me.cats.client.SmoothCameraClient;
import me.cats.client.SmoothCameraConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class MixinCamera {

    @Shadow
    private class_243 field_18712;

    @Shadow protected abstract void method_19322(class_243 pos);
    @Shadow protected abstract void method_19324(float x, float y, float z);

    /**
     * Because it runs at RETURN, the offset is applied on top of whatever position method_19321
     * has just set.
     */
    @Inject(
            method = "method_19321",
            at = @At("RETURN")
    )
    private void smoothcamera$applyOffset(
            class_1922 level,
            class_1297 entity,
            boolean detached,
            boolean thirdPersonReverse,
            float tickDelta,
            CallbackInfo ci
    ) {
        // The hook can run before onInitializeClient has built the controller.
        if (SmoothCameraClient.camera == null)
            return;

        if (!SmoothCameraConfig.INSTANCE.enabled)
            return;

        class_243 offset = SmoothCameraClient.camera.getOffset(tickDelta);

        // Skips method_19322 when there is no pending offset, leaving the position as method_19321
        // set it.
        if (!offset.equals(class_243.field_1353)) {
            method_19322(field_18712.method_1019(offset));
        }
    }

    @Inject(
            method = "method_19321",
            at = @At("RETURN")
    )
    private void onSetupReturn(
            class_1922 level,
            class_1297 entity,
            boolean detached,
            boolean thirdPersonReverse,
            float tickDelta,
            CallbackInfo ci
    ) {
        if (!SmoothCameraConfig.INSTANCE.enabled)
            return;

        // isFirstPerson is !detached, so the eased distance heads to 4 while detached and back to
        // 0 when not.
        float smoothDist = SmoothCameraClient.camera.getSmoothF5Dist(tickDelta, !detached);

        // Right after leaving detached mode smoothDist falls from 4, giving -4, -3.4 and so on;
        // below 0.01 the call is skipped.
        if (!detached && smoothDist > 0.01f) {
            method_19324(-smoothDist, 0.0f, 0.0f);
        }
        else if (detached) {
            // Right after entering detached mode smoothDist rises from 0, so the argument goes 4,
            // 3.4, 2.89 and reaches 0 when smoothDist hits 4.
            method_19324(4.0f - smoothDist, 0.0f, 0.0f);
        }
    }
}
