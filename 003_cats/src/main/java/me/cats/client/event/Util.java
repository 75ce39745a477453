/*
 * Gives every implementer one shared mc, fetched once when the interface initialises.
 */
package me.cats.client.event;

import net.minecraft.class_310;

public interface Util {
	class_310 mc = class_310.method_1551();
}
