/*
 * An in-game editor over the visible world, where each HUD module draws its editor form. A right
 * click toggles a module and a left click starts dragging it. A Color Picker button in a 21-pixel
 * bottom bar opens ColorPickerScreen with this screen as parent. Toggling and ending a drag both
 * save the config.
 */
package me.cats.client.gui;

import me.cats.client.HudEditorClient;
import me.cats.client.misc.Config;
import me.cats.client.misc.Util;
import me.cats.client.modules.Module;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class HudEditorScreen extends Screen {
    public HudEditorScreen() {
        super(Component.literal("HUD Editor"));
    }

    @Override
    public boolean isInGameUi() { return true; }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
        this.extractTransparentBackground(graphics);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTicks) {
        // Zeichne Instruktionen
        g.centeredText(this.font, "HUD Editor [RMB: Toggle | LMB: Drag]", this.width / 2, 20, 0xFFFFFFFF);

        // Zeichne alle Module im Editor-Modus
        for (Module m : HudEditorClient.moduleManager.modules) {
            m.onRenderEditor(g, mouseX, mouseY);
        }

        // --- Glassmorphism colorpicker button ---
        int barHeight = 21;
        int barY = this.height - barHeight;

        String btnText = "Color Picker";
        int textW = this.font.width(btnText);
        // The button is the text width plus 10 pixels on each side, centered; for example, text 60
        // wide on a 400-wide screen gives btnX 160, btnW 80 and btnH 15.
        int btnX = this.width / 2 - textW / 2 - 10;
        int btnY = barY + 3;
        int btnW = textW + 20;
        int btnH = barHeight - 6;

        // Button-Hintergrund
        boolean hovered = mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + btnH;
        g.fill(btnX, btnY, btnX + btnW, btnY + btnH, hovered ? 0x60FFFFFF : 0x40FFFFFF);

        // Button-Text
        g.centeredText(this.font, btnText, this.width / 2, barY + (barHeight - this.font.lineHeight) / 2, 0xFFFFFFFF);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mx = event.x();
        double my = event.y();
        int button = event.button();

        // Logik für "Color Picker"
        int barHeight = 21;
        int barY = this.height - barHeight;
        if (my >= barY) {
            String btnText = "Color Picker";
            int textW = this.font.width(btnText);
            int btnX = this.width / 2 - textW / 2 - 10;
            int btnY = barY + 3;
            int btnW = textW + 20;
            int btnH = barHeight - 6;

            if (mx >= btnX && mx <= btnX + btnW && my >= btnY && my <= btnY + btnH) {
                if (button == 0) {
                    Util.mc.setScreen(new ColorPickerScreen(this));
                    return true;
                }
            }
        }

        // Only the first hovered module in list order reacts.
        for (Module m : HudEditorClient.moduleManager.modules) {
            if (m.isHovered(mx, my)) {
                if (button == 1) { // Rechtsklick -> Toggle
                    m.enabled = !m.enabled;
                    Config.save();
                    return true;
                } else if (button == 0) { // Linksklick -> Drag
                    m.dragging = true;
                    // Stores the click offset from the module's origin; for example, x = 10 and mx
                    // = 25 give dragX = 15.
                    m.dragX = (int) mx - m.x;
                    m.dragY = (int) my - m.y;
                    return true;
                }
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        for (Module m : HudEditorClient.moduleManager.modules) {
            // Saves once for each module that was dragging; a release with no drag writes nothing.
            if (m.dragging) {
                m.dragging = false;
                Config.save();
            }
        }
        return super.mouseReleased(event);
    }

    @Override
    public boolean isPauseScreen() { return false; }
}
