/*
 * Keeps the smoothing state between frames. tick() runs once per player tick and folds large
 * position jumps into offset. getOffset() hands that offset to the camera and shrinks it on every
 * call. getSmoothF5Dist() eases a distance toward 0 or 4.
 */
package me.cats.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;

@Environment(EnvType.CLIENT)
public class SmoothCameraController {
    private class_243 offset = class_243.field_1353;
    private class_243 lastPlayerPos = null;
    private float currentF5Dist = 0.0f;

    public static SmoothCameraController INSTANCE;

    public SmoothCameraController() {
        INSTANCE = this;
    }

    /**
     * lastPlayerPos is null only before the first tick, so the first call just records the
     * position.
     */
    public void tick(class_243 currentPos) {
        if (lastPlayerPos != null) {
            double dist = currentPos.method_1022(lastPlayerPos);

            // On a large jump, keep the camera at the old position and ease it towards the new one
            if (dist > 4.0) {
                // The difference is added into the existing offset, so a second jump before the
                // first has decayed builds on what is left.
                offset = offset.method_1019(lastPlayerPos.method_1020(currentPos));
            }
        }

        lastPlayerPos = currentPos;
    }

    public class_243 getOffset(float partialTicks) {
        // class_243.field_1353 serves as the no-offset value; returning it early skips the decay
        // when nothing is pending or the mod is off.
        if (!SmoothCameraConfig.INSTANCE.enabled || offset.equals(class_243.field_1353)) {
            return class_243.field_1353;
        }

        // The value from before decay is returned, so the first frame after a jump uses the full
        // offset.
        class_243 currentOffset = offset;

        // Example: with smoothness 0.5 and partialTicks 1.0 the factor is 0.5, so the offset
        // halves on each call; at the minimum of 0.001 it barely shrinks.
        double factor = Math.pow(
                1.0 - SmoothCameraConfig.INSTANCE.smoothness,
                partialTicks
        );

        offset = offset.method_1021(factor);

        // Snaps to the no-offset value once method_1027 drops below 0.0001, so the equals check
        // above short-circuits instead of decaying forever.
        if (offset.method_1027() < 0.0001) {
            offset = class_243.field_1353;
        }

        return currentOffset;
    }

    public float getSmoothF5Dist(float tickDelta, boolean isFirstPerson) {
        float target = isFirstPerson ? 0.0f : 4.0f;

        // Moves a fraction of the remaining gap each call. Example: with smoothnessf5 0.015 and
        // tickDelta 1 the fraction is 0.15, so from 0 toward 4 the value goes 0.6, then 1.11.
        currentF5Dist += (target - currentF5Dist) * (SmoothCameraConfig.INSTANCE.smoothnessf5 * tickDelta * 10.0f);

        // Snaps within 0.001 of the target so the value settles exactly on 0 or 4.
        if (Math.abs(currentF5Dist - target) < 0.001f)
            currentF5Dist = target;

        return currentF5Dist;
    }
}
