// Stand-in for the game's text formatting (intermediary name class_124), with its § code.
package net.minecraft;

public enum class_124 {
    field_1065('7');

    final char code;

    class_124(char code) {
        this.code = code;
    }
}
