/*
 * Shows horizontal speed from the player's position change over the last tick.
 */
package me.cats.client.modules;

import me.cats.client.misc.Util;

public class Bps extends Module
{

    public Bps()
    {
        super("BPS");
        this.y = 45;
    }

    @Override
    public String getText()
    {
        double deltaX = Util.mc.player.getX() - Util.mc.player.xo;
        double deltaZ = Util.mc.player.getZ() - Util.mc.player.zo;
        // Distance per tick times 20 ticks per second; e.g. a step of 0.2 blocks gives 4.00.
        double bps = Math.hypot(deltaX, deltaZ) * 20.0;
        return String.format("BPS: §f%.2f", bps);
    }
}
