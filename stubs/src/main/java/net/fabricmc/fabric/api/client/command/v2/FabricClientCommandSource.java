// Stand-in for Fabric API's client command source (v2): who runs a client command.
package net.fabricmc.fabric.api.client.command.v2;

public class FabricClientCommandSource {
}
