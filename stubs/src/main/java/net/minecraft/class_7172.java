// Stand-in for the game's option value (intermediary name class_7172).
package net.minecraft;

public record class_7172<T>(T method_41753) {
}
