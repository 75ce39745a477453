// Stand-in for the game's player (intermediary name class_1657): health and the inventory slots
// (0 in hand, 36-39 armour from the feet up, 40 off hand).
package net.minecraft;

import java.util.Arrays;
import java.util.UUID;

public class class_1657 extends class_1297 {
    public final class_1799[] inventory = new class_1799[41];
    public float health = 20, absorption;

    public class_1657(UUID uuid, String name) {
        super(uuid, name);
        Arrays.fill(inventory, class_1799.EMPTY);
    }

    public float method_6032() {
        return health;
    }

    public float method_6067() {
        return absorption;
    }

    public class_1799 method_6047() {
        // Always slot 0, not the selected hotbar slot.
        return inventory[0];
    }

    public class_1799 method_6079() {
        return inventory[40];
    }

    public class_1799 method_6118(class_1304 slot) {
        return inventory[slot.inventorySlot];
    }
}
