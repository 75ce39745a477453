// Stand-in for the game's launcher and its player: creates the game in both namings (one local player
// in each, the same in both), calls the mods' "main" then "client" entrypoints, fires the client
// command registration, then plays the actions typed on standard input, one a line (see README).
// End of input or "quit" fires CLIENT_STOPPING. Tests call boot() and act() the same way.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Main {
    public static Minecraft minecraft;
    public static class_310 client;
    public static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();

    /**
     * Only --username is read here, unlike the game's launcher, which parses many more options and
     * then runs the game's own loop rather than reading actions from standard input.
     */
    public static void main(String[] args) throws IOException {
        String username = "Player";
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--username")) username = args[i + 1];
        }
        boot(username);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (!line.isBlank()) act(line.trim());
        }
        stop();
    }

    /** Creates the game and starts the mods, once per JVM. */
    public static void boot(String username) {
        if (minecraft != null) return;
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(StandardCharsets.UTF_8));
        minecraft = new Minecraft(FabricLoader.getInstance().getGameDir().toFile(), new LocalPlayer(new GameProfile(id, username)));
        minecraft.getConnection().setLatency(id, 0);
        client = new class_310(new class_746(id, username));
        // Entrypoints are called directly here; with Fabric Loader in the real game they are
        // started during the construction of the game client.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        // Fires here at start-up, unlike Fabric API, which fires it when the client receives the
        // server's command tree on joining a world.
        ClientCommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, new class_7157());
    }

    public static void stop() {
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(minecraft);
    }

    /** Plays the actions and returns what they printed. */
    public static String play(String... actions) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String action : actions) act(action);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** Plays one typed action on both clients. */
    public static void act(String line) {
        if (line.startsWith("/")) {
            try {
                DISPATCHER.execute(line.substring(1), new FabricClientCommandSource());
            } catch (CommandSyntaxException e) {
                client.field_1724.method_7353(class_2561.method_43470(e.getMessage()), false);
            }
            return;
        }
        String[] w = line.split("\\s+");
        LocalPlayer player = minecraft.player;
        class_746 local = client.field_1724;
        try {
            switch (w[0]) {
                case "tick" -> {
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                        player.setOldPos();
                        client.field_1687.method_18456().forEach(class_1657::setOldPos);
                        minecraft.tick();
                        local.method_5773();
                    }
                }
                case "frame" -> {
                    float delta = w.length > 1 ? Float.parseFloat(w[1]) : 1.0F;
                    minecraft.render(delta);
                    client.gameRenderer.method_3188(delta, 0L, new class_4587());
                }
                case "keydown", "keyup" -> {
                    int key = Integer.parseInt(w[1]);
                    boolean down = w[0].equals("keydown");
                    // Toggles on key press here, unlike the game, which toggles the debug screen
                    // when F3 is released so that F3 key combinations can cancel it.
                    if (down && key == 292) minecraft.gui.getDebugOverlay().toggleOverlay();
                    // As in the game, key presses reach the key mappings only while no screen is open;
                    // Escape closes the open screen.
                    if (down && minecraft.screen != null) {
                        if (key == 256) minecraft.setScreen(null);
                    } else {
                        for (KeyMapping mapping : minecraft.options.keyMappings) mapping.setDown(key, down);
                    }
                }
                case "mouse" -> {
                    minecraft.mouseHandler.x = Double.parseDouble(w[1]);
                    minecraft.mouseHandler.y = Double.parseDouble(w[2]);
                }
                case "mousedown", "mouseup" -> {
                    int button = Integer.parseInt(w[1]);
                    boolean down = w[0].equals("mousedown");
                    minecraft.mouseHandler.setPressed(button, down);
                    if (minecraft.screen != null) {
                        MouseButtonEvent event = new MouseButtonEvent(minecraft.mouseHandler.x, minecraft.mouseHandler.y, button);
                        if (down) minecraft.screen.mouseClicked(event, false);
                        else minecraft.screen.mouseReleased(event);
                    }
                }
                case "tp" -> {
                    double x = Double.parseDouble(w[1]), y = Double.parseDouble(w[2]), z = Double.parseDouble(w[3]);
                    player.setPos(x, y, z);
                    local.setPos(x, y, z);
                }
                case "look" -> {
                    local.yaw = Float.parseFloat(w[1]);
                    local.pitch = Float.parseFloat(w[2]);
                }
                case "f5" -> client.thirdPerson = !client.thirdPerson;
                case "health" -> {
                    player.health = local.health = Float.parseFloat(w[1]);
                    player.absorption = local.absorption = w.length > 2 ? Float.parseFloat(w[2]) : 0;
                }
                case "give" -> give(w);
                case "player" -> {
                    class_1657 other = findPlayer(w[1]);
                    if (other == null) {
                        other = new class_1657(UUID.nameUUIDFromBytes(("OfflinePlayer:" + w[1]).getBytes(StandardCharsets.UTF_8)), w[1]);
                        client.field_1687.method_18456().add(other);
                        other.setPos(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                        other.setOldPos();
                    }
                    other.setPos(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                    other.health = w.length > 5 ? Float.parseFloat(w[5]) : 20;
                    other.sneaking = line.contains(" sneaking");
                    other.invisible = line.contains(" invisible");
                }
                case "latency" -> minecraft.getConnection().setLatency(player.getUUID(), Integer.parseInt(w[1]));
                default -> System.out.println("unknown action: " + line);
            }
        } catch (RuntimeException e) {
            System.out.println("bad action: " + line + " (" + e + ")");
        }
    }

    /** give SLOT ITEM [COUNT] [PLAYER]: slots 0-8 hotbar (0 in hand), 9-35 main, 36-39 armour, 40 off hand. */
    private static void give(String[] w) {
        int slot = Integer.parseInt(w[1]);
        int count = w.length > 3 ? Integer.parseInt(w[3]) : 1;
        String id = w[2].contains(":") ? w[2] : "minecraft:" + w[2];
        Item item = Items.byId(id);
        String[] parts = id.split(":");
        class_1792 entry = class_7923.field_41178.get(class_2960.method_60655(parts[0], parts[1]));
        class_1657 target = findPlayer(w.length > 4 ? w[4] : client.field_1724.method_5477().getString());
        if (item == null || target == null) {
            System.out.println("unknown " + (item == null ? "item " + id : "player " + w[4]));
            return;
        }
        target.inventory[slot] = new class_1799(entry, count);
        if (target == client.field_1724) {
            minecraft.player.getInventory().setItem(slot, new ItemStack(item, count));
        }
    }

    private static class_1657 findPlayer(String name) {
        for (class_1657 p : client.field_1687.method_18456()) {
            if (p.method_5477().getString().equals(name)) return p;
        }
        return null;
    }
}
