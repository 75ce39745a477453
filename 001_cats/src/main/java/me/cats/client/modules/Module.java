/*
 * Base class for HUD elements: each constructed module adds itself to a shared static list and
 * draws its text in the current accent color. In the editor, a module can be dragged, snapped to
 * the screen center and stacked against other enabled modules. Subclasses override getText,
 * updateSize and onRender. Size is recomputed before each draw, so positions and overlap checks
 * use the current size. The drag fields are only read in this class.
 */
package me.cats.client.modules;

import java.util.ArrayList;
import java.util.List;

import me.cats.client.misc.ColorManager;
import me.cats.client.misc.Util;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public class Module
{

    /**
     * The constructor adds each module here, so creation order is the order the overlap loop
     * visits; constructing a module twice gives two entries.
     */
    public static List<Module> allModules = new ArrayList<>();
    public String name;
    public boolean enabled = true;

    public int x = 5;
    public int y = 5;
    public int width;
    public int height;

    public boolean dragging;
    /**
     * dragX and dragY are the cursor's offset from the top-left corner, which keeps the grab point
     * fixed as the box moves.
     */
    public int dragX;
    public int dragY;

    public Module(String name)
    {
        this.name = name;
        allModules.add(this);
    }

    public void onRender(GuiGraphicsExtractor g)
    {
        if (!enabled) return;
        renderInternal(g, 1.0f);
    }

    public void updateSize()
    {
        String text = getText();
        this.width = Util.mc.font.width(text);
        this.height = Util.mc.font.lineHeight;
    }

    public void onRenderEditor(GuiGraphicsExtractor g, int mouseX, int mouseY)
    {
        updateSize();
        int screenWidth = Util.mc.getWindow().getGuiScaledWidth();
        int screenHeight = Util.mc.getWindow().getGuiScaledHeight();

        // --- ЛОГИКА ДВИЖЕНИЯ (ПРИТЯГИВАНИЕ) ---
        int snap = 4;
        boolean snappedXCenter = false;
        boolean snappedYCenter = false;

        if (dragging)
        {
            int newX = mouseX - dragX;
            int newY = mouseY - dragY;

            // Притяжение к центру экрана
            if (Math.abs(newX + width / 2 - screenWidth / 2) < snap)
            {
                newX = screenWidth / 2 - width / 2;
                snappedXCenter = true;
            }
            if (Math.abs(newY + height / 2 - screenHeight / 2) < snap)
            {
                newY = screenHeight / 2 - height / 2;
                snappedYCenter = true;
            }

            x = newX;
            y = newY;

            // --- ПРОВЕРКА НАЛОЖЕНИЯ (ПРОСТАНОВКА В СТОЛБИК) ---
            for (Module m : allModules)
            {
                if (m != this && m.enabled)
                {
                    // Используем те же отступы, что и при отрисовке фона
                    if (isOverlapping(m))
                    {
                        // Сравниваем центры, чтобы понять, с какой стороны "наехали"
                        int thisCenterY = y + height / 2;
                        int mCenterY = m.y + m.height / 2;

                        if (thisCenterY < mCenterY)
                        {
                            // Наехал сверху — ровняем до его верхушки
                            this.y = m.y - this.height - 3;
                        } else
                        {
                            // Наехал снизу — ровняем до его низа
                            this.y = m.y + m.height + 3;
                        }
                        newY = this.y;
                    }
                }
            }

            // Clamping runs last and keeps the box 2 pixels inside the screen, even if that breaks
            // a snap or brings back an overlap.
            if (x < 2) x = 2;
            if (y < 2) y = 2;
            if (x + width > screenWidth - 2) x = screenWidth - width - 2;
            if (y + height > screenHeight - 2) y = screenHeight - height - 2;
        }

        // --- ОТРИСОВКА НАПРАВЛЯЮЩИХ ---
        if (dragging)
        {
            if (snappedXCenter) g.fill(screenWidth / 2, 0, screenWidth / 2 + 1, screenHeight, 0xAAFF0000);
            if (snappedYCenter) g.fill(0, screenHeight / 2, screenWidth, screenHeight / 2 + 1, 0xAAFF0000);
        }

        // Disabled modules stay visible in the editor at reduced opacity, so they can still be
        // found and moved.
        float alpha = enabled ? 1.0f : 0.3f;
        // Подсветка фона при наведении
        int bgColor = isHovered(mouseX, mouseY) ? (enabled ? 0x60FFFFFF : 0x40FFFFFF) : 0x30000000;

        g.fill(x - 2, y - 1, x + width + 2, y + height + 1, bgColor);
        renderInternal(g, alpha);
    }

    // Вспомогательная функция для логики пересечения
    private boolean isOverlapping(Module m)
    {
        // Both boxes are the editor background rectangles, 2 pixels wider on each side and 1
        // taller above and below. Strict comparisons mean boxes that only touch at an edge do not
        // count.
        int ax1 = x - 2, ax2 = x + width + 2, ay1 = y - 1, ay2 = y + height + 1;
        int bx1 = m.x - 2, bx2 = m.x + m.width + 2, by1 = m.y - 1, by2 = m.y + m.height + 1;
        return (ax1 < bx2 && ax2 > bx1 && ay1 < by2 && ay2 > by1);
    }

    private void renderInternal(GuiGraphicsExtractor g, float alpha)
    {
        updateSize();
        String text = getText();
        if (!text.isEmpty())
        {
            // Alpha is 215 at full, and 64 when disabled (0.3 × 215 = 64.5, truncated); the RGB
            // comes from the accent color.
            int color = ((int) (alpha * 215) << 24) | (ColorManager.currentColor & 0x00FFFFFF);
            g.text(Util.mc.font, text, x, y, color, true);
        }
    }

    public String getText()
    {
        return name;
    }

    public boolean isHovered(double mouseX, double mouseY)
    {
        // Inclusive on all edges, with a 2-pixel vertical margin, one more than the drawn
        // background.
        return mouseX >= x - 2 && mouseX <= x + width + 2 && mouseY >= y - 2 && mouseY <= y + height + 2;
    }
}
