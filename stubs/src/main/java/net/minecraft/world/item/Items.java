// Stand-in for the game's item list: one short list, shared by the registries of both namings.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Items {
    /**
     * Only these ids exist here; the game's Items declares a constant for every item.
     */
    public static final List<String> ITEM_IDS = List.of("totem_of_undying", "diamond_sword", "golden_apple",
            "enchanted_golden_apple", "diamond_helmet", "diamond_chestplate", "diamond_leggings", "diamond_boots", "shield");
    public static final List<String> BLOCK_IDS = List.of("stone", "grass_block", "furnace");

    private static final Map<String, Item> BY_ID = new LinkedHashMap<>();

    static {
        ITEM_IDS.forEach(id -> BY_ID.put("minecraft:" + id, new Item("minecraft:" + id)));
        BLOCK_IDS.forEach(id -> BY_ID.put("minecraft:" + id, new Item("minecraft:" + id)));
    }

    public static final Item TOTEM_OF_UNDYING = byId("minecraft:totem_of_undying");

    public static Item byId(String id) {
        return BY_ID.get(id);
    }
}
