/*
 * Registers a client-side smoothcamera command tree whose three subcommands edit fields of the
 * shared SmoothCameraConfig.INSTANCE. Each one saves the change with SmoothCameraConfig.save and
 * echoes the new value through send. toggle flips enabled, while smoothness and f5 take a float
 * argument whose range Brigadier checks before the handler runs; those ranges match the clamp
 * bounds that the config's validate applies.
 */
package me.cats;

import com.mojang.brigadier.arguments.FloatArgumentType;

import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2585;
import net.minecraft.class_310;

public class SmoothCameraCommands {

    /**
     * Builds and registers the whole tree in one call on ClientCommandManager.DISPATCHER; each
     * executes lambda returns 1 as the Brigadier success count.
     */
    public static void register() {
        ClientCommandManager.DISPATCHER.register(ClientCommandManager.literal("smoothcamera")
                .then(ClientCommandManager.literal("toggle")
                        .executes(ctx -> {
                            SmoothCameraConfig.INSTANCE.enabled = !SmoothCameraConfig.INSTANCE.enabled;
                            // Saving straight after the change writes the flipped flag to disk at
                            // once, so it survives a restart without a separate save step.
                            SmoothCameraConfig.save();
                            send("Enabled: " + SmoothCameraConfig.INSTANCE.enabled);
                            return 1;
                        }))
                .then(ClientCommandManager.literal("smoothness")
                        .then(ClientCommandManager.argument("value", FloatArgumentType.floatArg(0.001f, 0.5f))
                                .executes(ctx -> {
                                    float value = FloatArgumentType.getFloat(ctx, "value");
                                    SmoothCameraConfig.INSTANCE.smoothness = value;
                                    SmoothCameraConfig.save();
                                    send("Smoothness: " + value);
                                    return 1;
                                })))
                .then(ClientCommandManager.literal("f5")
                        .then(ClientCommandManager.argument("value", FloatArgumentType.floatArg(0.001f, 0.1f))
                                .executes(ctx -> {
                                    float value = FloatArgumentType.getFloat(ctx, "value");
                                    SmoothCameraConfig.INSTANCE.smoothnessf5 = value;
                                    SmoothCameraConfig.save();
                                    send("F5 Smoothness: " + value);
                                    return 1;
                                })))
        );
    }

    private static void send(String text) {
        // When field_1724 of the class_310.method_1551() instance is null the message is skipped,
        // but the config change has already been saved.
        if (class_310.method_1551().field_1724 != null) {
            class_310.method_1551().field_1724.method_9203(
                    new class_2585("[SmoothCamera] ").method_27692(class_124.field_1065)
                            .method_10852(new class_2585(text)),
                    class_156.field_25140
            );
        }
    }
}
