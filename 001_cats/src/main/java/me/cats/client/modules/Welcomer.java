/*
 * Greets the local player by their profile name, shown in white after the label.
 */
package me.cats.client.modules;

import me.cats.client.misc.Util;

public class Welcomer extends Module
{

    public Welcomer()
    {
        super("Welcomer");
        this.y = 55;
    }

    @Override
    public String getText()
    {
        String name = Util.mc.player.getGameProfile().name();
        return "Welcome, §f" + name;
    }
}
