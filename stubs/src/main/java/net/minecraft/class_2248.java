// Stand-in for the game's block (intermediary name class_2248).
package net.minecraft;

public class class_2248 {
}
