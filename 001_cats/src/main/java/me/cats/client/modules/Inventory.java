/*
 * Draws inventory indices 9 to 35 as a 9-by-3 grid of item icons at 16-pixel spacing, inside a
 * fixed 144 by 48 editor box.
 */
package me.cats.client.modules;

import me.cats.client.misc.Util;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

public class Inventory extends Module
{

    public Inventory()
    {
        super("Inventory");
        this.x = 2;
        this.y = 77;
    }

    @Override
    public String getText()
    {
        return "";
    }

    @Override
    public void updateSize()
    {
        this.width = 9 * 16;
        this.height = 3 * 16;
    }

    @Override
    public void onRender(GuiGraphicsExtractor g)
    {
        if (!enabled) return;
        super.onRender(g);
        if (Util.mc.player == null) return;

        for (int i = 9; i < 36; i++)
        {
            ItemStack stack = Util.mc.player.getInventory().getItem(i);
            // Index 9 maps to column 0, row 0; e.g. slot 22 gives 13, so column 4, row 1, drawn at
            // x+64, y+16.
            int col = (i - 9) % 9;
            int row = (i - 9) / 9;

            if (!stack.isEmpty())
            {
                g.item(stack, x + col * 16, y + row * 16);
                g.itemDecorations(Util.mc.font, stack, x + col * 16, y + row * 16);
            }
        }
    }
}
