/*
 * Shows the player's latency from the server's player-list entry for their own UUID, or 0 ms when
 * there is no connection, no player or no matching entry.
 */
package me.cats.client.modules;

import me.cats.client.misc.Util;

import net.minecraft.client.multiplayer.PlayerInfo;

public class Ping extends Module
{

    public Ping()
    {
        super("Ping");
        this.y = 25; // 15 (y FPS) + 9 (высота FPS) + 1 (пустая строка) = 25
    }

    @Override
    public String getText()
    {
        int ping = 0;
        if (Util.mc.getConnection() != null && Util.mc.player != null)
        {
            // Ищем запись игрока по его UUID
            PlayerInfo info = Util.mc.getConnection().getPlayerInfo(Util.mc.player.getUUID());
            if (info != null)
            {
                ping = info.getLatency();
            }
        }
        return "Ping: §f" + ping + "ms";
    }
}
