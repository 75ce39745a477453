// Stand-in for the game's HUD: the vanilla HUD itself is not drawn, only what mixins add to it.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.components.DebugScreenOverlay;

public class Gui {
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();

    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
    }

    public DebugScreenOverlay getDebugOverlay() {
        return debugOverlay;
    }
}
