// Stand-in for the game's render layer (intermediary name class_1921): a textured layer.
package net.minecraft;

public record class_1921(class_2960 texture) {
    public static class_1921 method_23028(class_2960 texture) {
        return new class_1921(texture);
    }
}
