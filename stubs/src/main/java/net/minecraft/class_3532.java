// Stand-in for the game's maths helpers (intermediary name class_3532).
package net.minecraft;

public class class_3532 {
    /** Linear interpolation from start to end. */
    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static double method_15350(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
