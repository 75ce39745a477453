package me.cats.client.modules;

import me.cats.client.misc.Util;

public class Fps extends Module
{

    public Fps()
    {
        super("FPS");
        this.y = 15; // 5 (y Time) + 9 (высота Time) + 1 (пустая строка) = 15
    }

    @Override
    public String getText()
    {
        // The number is passed as is, with no clamping or smoothing.
        return "FPS: §f" + Util.mc.getFps();
    }
}
