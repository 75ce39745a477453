/*
 * Shows health plus absorption as one whole number, falling back to 0 when there is no player.
 */
package me.cats.client.modules;

import me.cats.client.misc.Util;

public class Hp extends Module
{

    public Hp()
    {
        super("HP");
        this.y = 35;
    }

    @Override
    public String getText()
    {
        if (Util.mc.player == null) return "HP: §f0";
        // Each part is truncated before adding, so 7.5 and 2.5 give 9, not 10.
        return "HP: §f" + ((int) Util.mc.player.getHealth() + (int) Util.mc.player.getAbsorptionAmount());
    }
}
