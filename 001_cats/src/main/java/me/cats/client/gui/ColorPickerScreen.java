/*
 * A picker that edits the shared client color in HSB form, with a saturation/brightness square, a
 * hue strip, a preview bar and a Close button that returns to the parent screen. The constructor
 * seeds hsb from ColorManager's RGB fields. A click only sets a dragging flag; each render frame
 * then reads the mouse into hsb and pushes the result back into ColorManager. Any mouse release
 * ends dragging and writes the config.
 */
package me.cats.client.gui;

import java.awt.Color;

import me.cats.client.misc.ColorManager;
import me.cats.client.misc.Config;
import me.cats.client.misc.Util;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class ColorPickerScreen extends Screen {
    private final Screen parent;
    /**
     * Hue, saturation and brightness in that order, each in 0..1, as Color.RGBtoHSB returns them.
     */
    private float[] hsb;
    private boolean draggingHue, draggingColor;

    private final int pickerSize = 100;
    private final int hueHeight = 8;

    public ColorPickerScreen(Screen parent) {
        super(Component.literal("Color Picker"));
        this.parent = parent;
        Color c = new Color(ColorManager.red, ColorManager.green, ColorManager.blue);
        this.hsb = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTicks) {
        g.fill(0, 0, this.width, this.height, 0x70000000); // dim

        // Centers the 100-pixel picker horizontally; y sits 12 pixels above center to leave room
        // for the strip, preview and button below.
        int x = this.width / 2 - 50;
        int y = this.height / 2 - 50 - 12;

        // Background frame
        g.fill(x - 5, y - 5, x + pickerSize + 5, y + pickerSize + hueHeight + 28, 0xE0151515);
        drawOutline(g, x - 5, y - 5, pickerSize + 10, pickerSize + hueHeight + 33, 0xFF000000);

        // Saturation/brightness picker
        for (int sy = 0; sy < pickerSize; sy += 2) {
            float brightness = 1.0f - (float) sy / pickerSize;
            for (int sx = 0; sx < pickerSize; sx += 2) {
                float saturation = (float) sx / pickerSize;
                int color = Color.HSBtoRGB(hsb[0], saturation, brightness);
                g.fill(x + sx, y + sy, x + sx + 2, y + sy + 2, color);
            }
        }
        drawOutline(g, x, y, pickerSize, pickerSize, 0xFF000000);
        // Maps hsb back to a position; for example, saturation 0.5 and brightness 0.25 give x+50
        // and y+75.
        int cursorX = x + (int) (hsb[1] * pickerSize);
        int cursorY = y + (int) ((1.0f - hsb[2]) * pickerSize);
        g.fill(cursorX - 2, cursorY - 2, cursorX + 2, cursorY + 2, 0xFFFFFFFF);
        g.fill(cursorX - 1, cursorY - 1, cursorX + 1, cursorY + 1, 0xFF000000);

        // Hue Slider
        int hueY = y + pickerSize + 8;
        for (int i = 0; i < pickerSize; i++) {
            int color = Color.HSBtoRGB((float) i / pickerSize, 1.0f, 1.0f);
            g.fill(x + i, hueY, x + i + 1, hueY + hueHeight, color);
        }
        drawOutline(g, x, hueY, pickerSize, hueHeight, 0xFF000000);
        int hueCursor = x + (int) (hsb[0] * pickerSize);
        g.fill(hueCursor - 1, hueY - 1, hueCursor + 2, hueY + hueHeight + 1, 0xFFFFFFFF);

        // Preview
        int previewY = hueY + 12;
        int currentColor = Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]);
        g.fill(x, previewY, x + pickerSize, previewY + 10, currentColor);
        drawOutline(g, x, previewY, pickerSize, 10, 0xFF000000);

        // Close Button
        int btnY = previewY + 14;
        drawButton(g, "Close", x, btnY, pickerSize, 12, mouseX, mouseY);

        // Logic Updates
        if (draggingColor) {
            hsb[1] = Mth.clamp((mouseX - x) / (float) pickerSize, 0, 1);
            hsb[2] = 1.0f - Mth.clamp((mouseY - y) / (float) pickerSize, 0, 1);
            updateColor();
        }
        if (draggingHue) {
            hsb[0] = Mth.clamp((mouseX - x) / (float) pickerSize, 0, 1);
            updateColor();
        }
    }

    private void drawButton(GuiGraphicsExtractor g, String text, int x, int y, int w, int h, int mx, int my) {
        boolean hovered = mx >= x && mx <= x + w && my >= y && my <= y + h;
        g.fill(x, y, x + w, y + h, hovered ? 0xFF3A3A3A : 0xFF262626);
        drawOutline(g, x, y, w, h, 0xFF000000);
        g.centeredText(this.font, text, x + (w / 2), y + 2, 0xFFFFFFFF);
    }

    /**
     * Draws a 1-pixel border on the rectangle's own outer pixels rather than around them.
     */
    private void drawOutline(GuiGraphicsExtractor g, int x, int y, int w, int h, int color) {
        g.fill(x, y, x + w, y + 1, color); // top
        g.fill(x, y + h - 1, x + w, y + h, color); // bottom
        g.fill(x, y, x + 1, y + h, color); // left
        g.fill(x + w - 1, y, x + w, y + h, color); // right
    }

    /**
     * Converts hsb to RGB, copies the channels into ColorManager, then repacks currentColor so
     * every reader sees the new color at once.
     */
    private void updateColor() {
        Color c = new Color(Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]));
        ColorManager.red = c.getRed();
        ColorManager.green = c.getGreen();
        ColorManager.blue = c.getBlue();
        ColorManager.updateColor();
    }

    /**
     * Hit boxes repeat the layout of extractRenderState; both must change together.
     */
    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mx = event.x();
        double my = event.y();
        // Only the left button can start a drag or close the screen.
        if (event.button() != 0) return super.mouseClicked(event, doubleClick);

        // A click in the square or strip only raises a flag; hsb changes on the next render frame,
        // even if the mouse does not move.
        int x = this.width / 2 - 50;
        int y = this.height / 2 - 50 - 12;
        int hueY = y + pickerSize + 8;
        int previewY = hueY + 12;
        int btnY = previewY + 14;

        // Checks run top to bottom and the first hit returns; edges are inclusive, so x+100 still
        // counts.
        if (mx >= x && mx <= x + pickerSize && my >= y && my <= y + pickerSize) { draggingColor = true; return true; }
        if (mx >= x && mx <= x + pickerSize && my >= hueY && my <= hueY + hueHeight) { draggingHue = true; return true; }
        if (mx >= x && mx <= x + pickerSize && my >= btnY && my <= btnY + 12) {
            Util.mc.setScreen(parent);
            return true;
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Any button released anywhere clears both flags and writes the config file, even when
        // nothing was dragged.
        draggingColor = false;
        draggingHue = false;
        Config.save();
        return super.mouseReleased(event);
    }

    @Override
    public boolean isPauseScreen() { return false; }
}
