/*
 * Turns large player jumps between ticks into a camera offset that decays on each read, and eases
 * a stored third-person distance. tick records positions, getOffset returns the offset and then
 * shrinks it, and getSmoothF5Dist moves a stored distance toward 0 or 4. Because these share
 * instance fields, getOffset and getSmoothF5Dist change state on every call.
 */
package me.cats;

import net.minecraft.class_243;

public class SmoothCameraController {
    private class_243 offset = class_243.field_1353;
    private class_243 lastPlayerPos = null;
    private float currentF5Dist = 0.0f;

    public static SmoothCameraController INSTANCE;

    public SmoothCameraController() {
        INSTANCE = this;
    }

    public void tick(class_243 currentPos) {
        if (lastPlayerPos != null) {
            double dist = currentPos.method_1022(lastPlayerPos);
            // Large jumps between ticks are absorbed into the offset so the camera glides instead of snapping
            if (dist > 4) {
                // lastPlayerPos minus currentPos points back to the old spot, so a 10-block move
                // along +x adds (-10, 0, 0).
                offset = offset.method_1019(lastPlayerPos.method_1020(currentPos));
            }
        }
        lastPlayerPos = currentPos;
    }

    public class_243 getOffset(float partialTicks) {
        if (!SmoothCameraConfig.INSTANCE.enabled || offset.equals(class_243.field_1353)) {
            return class_243.field_1353;
        }
        class_243 currentOffset = offset;
        // With smoothness 0.5 and partialTicks 1 the factor is 0.5, halving the offset for the
        // next call.
        double factor = Math.pow(1.0 - SmoothCameraConfig.INSTANCE.smoothness, partialTicks);
        offset = offset.method_1021(factor);
        if (offset.method_1027() < 0.0001) {
            offset = class_243.field_1353;
        }
        return currentOffset;
    }

    public float getSmoothF5Dist(float tickDelta, boolean isFirstPerson) {
        float target = isFirstPerson ? 0.0f : 4.0f;
        // With smoothnessf5 0.015 and tickDelta 1 the step is 0.15 of the remaining gap, so the
        // first call from 0 toward 4 gives 0.6.
        currentF5Dist += (target - currentF5Dist) * (SmoothCameraConfig.INSTANCE.smoothnessf5 * tickDelta * 10.0f);
        if (Math.abs(currentF5Dist - target) < 0.001f) {
            currentF5Dist = target;
        }
        return currentF5Dist;
    }
}
