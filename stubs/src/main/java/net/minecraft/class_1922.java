// Stand-in for the game's block view (intermediary name class_1922).
package net.minecraft;

public interface class_1922 {
}
