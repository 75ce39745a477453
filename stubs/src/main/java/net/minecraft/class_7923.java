// Stand-in for the game's registries (intermediary name class_7923): items and blocks, from the
// stand-in's one item list; each block also has its block item.
package net.minecraft;

import net.minecraft.world.item.Items;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2248> field_41175 = new class_2378<>();

    static {
        for (String path : Items.ITEM_IDS) {
            field_41178.register(class_2960.method_60655("minecraft", path), new class_1792("item.minecraft." + path));
        }
        for (String path : Items.BLOCK_IDS) {
            class_2960 id = class_2960.method_60655("minecraft", path);
            class_2248 block = new class_2248();
            field_41175.register(id, block);
            field_41178.register(id, new class_1747(block, "block.minecraft." + path));
        }
    }
}
