/*
 * Sums totems of undying across every inventory slot index and draws one totem icon with the total
 * as its count, drawing nothing when there are none. The box is fixed at 16 by 16, the size of one
 * icon.
 */
package me.cats.client.modules;

import me.cats.client.misc.Util;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Totem extends Module
{

    public Totem()
    {
        super("Totem");
        this.x = 70;
        this.y = 151;
    }

    @Override
    public String getText()
    {
        return "";
    }

    @Override
    public void updateSize()
    {
        this.width = 16;
        this.height = 16;
    }

    @Override
    public void onRender(GuiGraphicsExtractor g)
    {
        if (!enabled) return;
        super.onRender(g);
        if (Util.mc.player == null) return;

        int count = 0;
        for (int i = 0; i < Util.mc.player.getInventory().getContainerSize(); i++)
        {
            if (Util.mc.player.getInventory().getItem(i).is(Items.TOTEM_OF_UNDYING))
            {
                count += Util.mc.player.getInventory().getItem(i).getCount();
            }
        }

        if (count > 0)
        {
            // A new stack is built with the summed count, so the decorations show the total; e.g.
            // two slots holding 1 each show 2.
            ItemStack totem = new ItemStack(Items.TOTEM_OF_UNDYING, count);

            // Отрисовка значка 16x16
            g.item(totem, x, y);

            // Отрисовка числа
            // Мы используем метод, который рисует "декор" предмета (цифры, полосы прочности)
            g.itemDecorations(Util.mc.font, totem, x, y);
        }
    }
}
