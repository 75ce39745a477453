// Stand-in for the game's camera (intermediary name class_4184): the update puts it at the entity's
// eye with the entity's view and, in third person, 4 blocks back along the view.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_4184 {
    private class_243 field_18712 = class_243.field_1353;
    private float pitch, yaw;
    private final Quaternionf rotation = new Quaternionf();

    /**
     * The inverse flag is ignored here.
     */
    public void method_19321(class_1922 world, class_1297 entity, boolean thirdPerson, boolean inverse, float tickDelta) {
        yaw = entity.yaw;
        pitch = entity.pitch;
        rotation.rotationYXZ((float) Math.toRadians(-yaw), (float) Math.toRadians(pitch), 0);
        method_19322(new class_243(class_3532.method_16436(tickDelta, entity.field_6038, entity.method_23317()),
                class_3532.method_16436(tickDelta, entity.field_5971, entity.method_23318()) + 1.62,
                class_3532.method_16436(tickDelta, entity.field_5989, entity.method_23321())));
        if (thirdPerson) {
            // Always 4 blocks; the game stops at blocks in the way.
            method_19324(-4.0F, 0.0F, 0.0F);
        }
    }

    protected void method_19322(class_243 pos) {
        field_18712 = pos;
    }

    /** Moves along the camera's own axes: x forward, y up, z to the left. */
    protected void method_19324(float x, float y, float z) {
        Vector3f offset = new Vector3f(z, y, x).rotate(rotation);
        method_19322(field_18712.method_1019(new class_243(offset.x, offset.y, offset.z)));
    }

    public class_243 method_19326() {
        return field_18712;
    }

    public float method_19329() {
        return pitch;
    }

    public float method_19330() {
        return yaw;
    }

    public Quaternionf method_23767() {
        return rotation;
    }
}
