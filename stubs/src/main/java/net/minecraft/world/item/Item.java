// Stand-in for the game's Item (Mojang names): known by its id.
package net.minecraft.world.item;

public record Item(String id) {
}
