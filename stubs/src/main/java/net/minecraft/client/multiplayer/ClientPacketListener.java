// Stand-in for the game's connection: the player list entries by player id.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> players = new HashMap<>();

    public PlayerInfo getPlayerInfo(UUID id) {
        return players.get(id);
    }

    public void setLatency(UUID id, int latency) {
        players.computeIfAbsent(id, key -> new PlayerInfo()).latency = latency;
    }
}
