/*
 * Draws the player's four armor slots as a horizontal row of item icons with their decorations,
 * using a fixed editor box instead of measuring text.
 */
package me.cats.client.modules;

import me.cats.client.misc.Util;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

public class Armor extends Module
{

    public Armor()
    {
        super("Armor");
        this.y = 132;
        this.x = 70;
    }

    @Override
    public String getText()
    {
        return "";
    }

    @Override
    public void updateSize()
    {
        // Four 20-pixel cells: each 16-pixel icon plus 4 pixels of spacing, matching the step in
        // onRender.
        this.width = 4 * 20;
        this.height = 16;
    }

    @Override
    public void onRender(GuiGraphicsExtractor g)
    {
        if (!enabled) return;
        super.onRender(g);
        if (Util.mc.player == null) return;

        int offsetX = x;
        // Walks index 39 down to 36, so 39 sits leftmost; empty slots still advance the offset and
        // leave a gap in place.
        for (int i = 3; i >= 0; i--)
        {
            ItemStack stack = Util.mc.player.getInventory().getItem(36 + i);
            if (!stack.isEmpty())
            {
                g.item(stack, offsetX, y);
                g.itemDecorations(Util.mc.font, stack, offsetX, y);
            }
            offsetX += 20;
        }
    }
}
