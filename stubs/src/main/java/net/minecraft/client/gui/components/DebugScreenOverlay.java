// Stand-in for the game's debug screen (F3): shown or not.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
    private boolean show;

    public void toggleOverlay() {
        show = !show;
    }

    public boolean showDebugScreen() {
        return show;
    }
}
