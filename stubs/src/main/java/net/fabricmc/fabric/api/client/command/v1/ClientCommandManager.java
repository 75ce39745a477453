// Stand-in for Fabric API's older client command API (v1): one static dispatcher, with the same
// builders as v2. Only the older copy of Smooth Camera's commands, which nothing starts, uses it.
package net.fabricmc.fabric.api.client.command.v1;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class ClientCommandManager extends net.fabricmc.fabric.api.client.command.v2.ClientCommandManager {
    public static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
}
