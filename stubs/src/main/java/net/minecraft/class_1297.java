// Stand-in for the game's entity (intermediary name class_1297): position with the position at the
// start of the tick, view, size, id, name and the removed / invisible / sneaking flags.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid;
    private final class_2561 name;
    private double x, y, z;
    public double field_6038, field_5971, field_5989;
    public float yaw, pitch;
    public boolean removed, invisible, sneaking;

    public class_1297(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = class_2561.method_43470(name);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Saves the position at the start of a tick. */
    public void setOldPos() {
        field_6038 = x;
        field_5971 = y;
        field_5989 = z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * A fixed 1.8 here, even when sneaking; the game's entity height follows its type and pose.
     */
    public float method_17682() {
        return 1.8F;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return name;
    }

    public boolean method_31481() {
        return removed;
    }

    public boolean method_5767() {
        return invisible;
    }

    public boolean method_18276() {
        return sneaking;
    }
}
