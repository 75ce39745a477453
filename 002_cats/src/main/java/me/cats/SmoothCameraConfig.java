/*
 * Holds the settings as one mutable static INSTANCE that Gson reads from and writes to
 * smoothcamera.json in the Fabric config directory. load replaces INSTANCE from disk and falls
 * back to defaults when the file is missing, parses to null, or throws. save clamps both
 * smoothness fields through validate before each write, so the file and the live object stay
 * within range.
 */
package me.cats;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class SmoothCameraConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("smoothcamera.json");

    public boolean enabled = true;

    public float smoothness = 0.5f;
    public float smoothnessf5 = 0.015f;

    public static SmoothCameraConfig INSTANCE = new SmoothCameraConfig();

    public static void load() {
        try {
            File file = PATH.toFile();
            // On first run the defaults are written out, so the file exists for editing.
            if (!file.exists()) {
                INSTANCE = new SmoothCameraConfig();
                save();
                return;
            }

            try (FileReader reader = new FileReader(file)) {
                INSTANCE = GSON.fromJson(reader, SmoothCameraConfig.class);
            }

            if (INSTANCE == null) {
                INSTANCE = new SmoothCameraConfig();
            }

            INSTANCE.validate();
            // Rewrites the file after clamping, so an out-of-range smoothness of 2.0 in the file
            // is stored back as 0.5.
            save();

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure leaves defaults in memory without a save, so the file on disk stays as
            // it was.
            INSTANCE = new SmoothCameraConfig();
        }
    }

    public static void save() {
        try (FileWriter writer = new FileWriter(PATH.toFile())) {

            // validate mutates INSTANCE itself, not a copy, so the clamped values are also what
            // the rest of the mod reads.
            INSTANCE.validate();
            GSON.toJson(INSTANCE, writer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void validate() {
        smoothness = clamp(smoothness, 0.001f, 0.5f);
        smoothnessf5 = clamp(smoothnessf5, 0.001f, 0.1f);
    }

    private static float clamp(float value, float min, float max) {
        // Example: clamp(0.7, 0.001, 0.5) gives min(0.5, 0.7) = 0.5, then max(0.001, 0.5) = 0.5.
        return Math.max(min, Math.min(max, value));
    }
}
