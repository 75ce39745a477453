/*
 * Registers the client command tree "smoothcamera" with three subcommands: toggle, smoothness
 * <value> and f5 <value>. Each command changes one field of SmoothCameraConfig.INSTANCE, persists
 * it at once with save(), and reports the new value to the local player through send().
 */
package me.cats.client;

import com.mojang.brigadier.arguments.FloatArgumentType;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class SmoothCameraCommands {
    public static void register() {
        // Registration goes through the callback event, so the tree is built whenever the client
        // dispatcher is set up rather than when register() is called.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("smoothcamera")
                    .then(ClientCommandManager.literal("toggle")
                            .executes(ctx -> {
                                // Flips the flag in memory before saving, so the reported value is
                                // the one that was written; two toggles in a row return to the
                                // start.
                                SmoothCameraConfig.INSTANCE.enabled = !SmoothCameraConfig.INSTANCE.enabled;
                                SmoothCameraConfig.save();
                                send("Enabled: " + SmoothCameraConfig.INSTANCE.enabled);
                                return 1;
                            })
                    )
                    .then(ClientCommandManager.literal("smoothness")
                            .then(ClientCommandManager.argument("value", FloatArgumentType.floatArg(0.001f, 0.5f))
                                    .executes(ctx -> {
                                        float v = FloatArgumentType.getFloat(ctx, "value");
                                        SmoothCameraConfig.INSTANCE.smoothness = v;
                                        SmoothCameraConfig.save();
                                        send("Smoothness: " + v);
                                        return 1;
                                    })
                            )
                    )
                    .then(ClientCommandManager.literal("f5")
                            .then(ClientCommandManager.argument("value", FloatArgumentType.floatArg(0.001f, 0.1f))
                                    .executes(ctx -> {
                                        float v = FloatArgumentType.getFloat(ctx, "value");
                                        SmoothCameraConfig.INSTANCE.smoothnessf5 = v;
                                        SmoothCameraConfig.save();
                                        send("F5 Smoothness: " + v);
                                        return 1;
                                    })
                            )
                    )
            );
        });
    }

    /**
     * Adds the "[SmoothCamera] " prefix and passes true as the second argument of method_7353; it
     * reads field_1724 without a check, so it relies on that field being set when a command runs.
     */
    private static void send(String text) {
        class_310.method_1551().field_1724.method_7353(
                class_2561.method_43470("[SmoothCamera] " + text), true
        );
    }
}
