/*
 * Exposes the Minecraft client singleton as a constant, read when Util first loads.
 */
package me.cats.client.misc;

import net.minecraft.client.Minecraft;

public interface Util {
    Minecraft mc = Minecraft.getInstance();
}
