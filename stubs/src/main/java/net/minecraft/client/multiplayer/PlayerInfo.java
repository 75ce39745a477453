// Stand-in for the game's player list entry: the player's latency.
package net.minecraft.client.multiplayer;

public class PlayerInfo {
    int latency;

    public int getLatency() {
        return latency;
    }
}
