/*
 * Shows the player's position as three integers on one line after the label.
 */
package me.cats.client.modules;

import me.cats.client.misc.Util;

public class Coords extends Module
{

    public Coords()
    {
        super("Coords");
        this.y = 65;
    }

    @Override
    public String getText()
    {
        // The int cast truncates toward zero, so -0.7 shows as 0, not -1.
        return "XYZ: §f" + (int) Util.mc.player.getX() + " " +
                (int) Util.mc.player.getY() + " " +
                (int) Util.mc.player.getZ();
    }
}
