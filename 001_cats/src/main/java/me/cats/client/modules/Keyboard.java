/*
 * Shows the movement keys and both mouse buttons as a small keypad whose boxes light up while
 * held. onRender reads every key and button state once, then drawKey fills each box and centers
 * its label inside it; the fixed 64 by 64 size matches the layout.
 */
package me.cats.client.modules;

import me.cats.client.misc.ColorManager;
import me.cats.client.misc.Util;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public class Keyboard extends Module
{

    public Keyboard()
    {
        super("Keyboard");
        this.x = 2;
        this.y = 128;
    }

    @Override
    public String getText()
    {
        return "";
    }

    @Override
    public void updateSize()
    {
        // Дефолтный размер: 3 ряда кнопок, отступы между ними
        this.width = 64;
        this.height = 64;
    }

    @Override
    public void onRender(GuiGraphicsExtractor g)
    {
        if (!enabled) return;
        super.onRender(g);
        if (Util.mc.player == null) return;

        boolean w = Util.mc.options.keyUp.isDown();
        boolean a = Util.mc.options.keyLeft.isDown();
        boolean s = Util.mc.options.keyDown.isDown();
        boolean d = Util.mc.options.keyRight.isDown();
        boolean lmb = Util.mc.mouseHandler.isLeftPressed();
        boolean rmb = Util.mc.mouseHandler.isRightPressed();

        // Ряды W и A-S-D (выше чем LMB/RMB)
        drawKey(g, "W", x + 22, y, 20, 20, w);
        drawKey(g, "A", x, y + 22, 20, 20, a);
        drawKey(g, "S", x + 22, y + 22, 20, 20, s);
        drawKey(g, "D", x + 44, y + 22, 20, 20, d);

        // Ряд LMB-RMB (самый низ)
        drawKey(g, "LMB", x, y + 44, 31, 20, lmb);
        drawKey(g, "RMB", x + 33, y + 44, 31, 20, rmb);
    }

    private void drawKey(GuiGraphicsExtractor g, String name, int kX, int kY, int kW, int kH, boolean pressed)
    {
        // Pressed boxes keep the accent color's RGB under alpha 0x70, and released ones are faint
        // black; e.g. accent 0xFFFF0000 becomes 0x70FF0000.
        int bg = pressed ? (0x70000000 | (ColorManager.currentColor & 0x00FFFFFF)) : 0x30000000;
        g.fill(kX, kY, kX + kW, kY + kH, bg);

        // Integer centering: a 20-wide key with a 6-wide label puts the text 7 pixels in.
        int textX = kX + (kW - Util.mc.font.width(name)) / 2;
        int textY = kY + (kH - Util.mc.font.lineHeight) / 2;
        g.text(Util.mc.font, name, textX, textY, 0xFFFFFFFF, true);
    }
}
