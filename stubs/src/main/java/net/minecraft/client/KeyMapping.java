// Stand-in for the game's KeyMapping: a named key that is held down or not, and counts its presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private final int key;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        // Keeps only the key; name, type and category are dropped.
        this.key = key;
    }

    /** A press or release of the GLFW key; a press counts one click. */
    public void setDown(int pressedKey, boolean down) {
        if (pressedKey != key) return;
        if (down) clickCount++;
        this.down = down;
    }

    public boolean isDown() {
        return down;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
        public static final Category MISC = new Category(Identifier.fromNamespaceAndPath("minecraft", "misc"));

        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
