// Stand-in for the game's local player (Mojang names): profile, position with the position at the
// start of the tick, health and inventory.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory();
    private double x, y, z;
    public double xo, yo, zo;
    public float health = 20, absorption;

    public LocalPlayer(GameProfile gameProfile) {
        this.gameProfile = gameProfile;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Saves the position at the start of a tick. */
    public void setOldPos() {
        xo = x;
        yo = y;
        zo = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getHealth() {
        return health;
    }

    public float getAbsorptionAmount() {
        return absorption;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public UUID getUUID() {
        return gameProfile.id();
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }
}
