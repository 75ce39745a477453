// Stand-in for Fabric API's client lifecycle events: CLIENT_STOPPING, fired as the client quits.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public class ClientLifecycleEvents {
    public static final Event<ClientStopping> CLIENT_STOPPING = new Event<>(listeners -> client -> {
        for (ClientStopping listener : listeners) {
            listener.onClientStopping(client);
        }
    });

    public interface ClientStopping {
        void onClientStopping(Minecraft client);
    }
}
