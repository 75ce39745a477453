// Stand-in for the game's ordered text (intermediary name class_5481): the text a renderer draws.
package net.minecraft;

public record class_5481(String text) {
}
