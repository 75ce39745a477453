/*
 * Holds the mod's three settings in one static INSTANCE and keeps them in smoothcamera.json in the
 * Fabric config directory, using pretty-printed Gson. load() replaces INSTANCE, while save()
 * writes INSTANCE after clamping the two smoothness values into range.
 */
package me.cats.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class SmoothCameraConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("smoothcamera.json");

    public boolean enabled = true;
    public float smoothness = 0.5f;
    public float smoothnessf5 = 0.015f;

    public static SmoothCameraConfig INSTANCE = new SmoothCameraConfig();

    /**
     * A missing file leads to defaults being written out. A present file is parsed, clamped and
     * written back, so out-of-range values on disk are corrected.
     */
    public static void load() {
        try {
            File file = PATH.toFile();

            if (!file.exists()) {
                INSTANCE = new SmoothCameraConfig();
                save();
                return;
            }

            try (FileReader reader = new FileReader(file)) {
                INSTANCE = GSON.fromJson(reader, SmoothCameraConfig.class);
            }

            // Gson yields null for an empty file, which would otherwise leave INSTANCE null for
            // every reader.
            if (INSTANCE == null)
                INSTANCE = new SmoothCameraConfig();

            INSTANCE.validate();
            save();

        } catch (Exception e) {
            // Any read or parse failure falls back to defaults in memory without overwriting the
            // file.
            e.printStackTrace();
            INSTANCE = new SmoothCameraConfig();
        }
    }

    public static void save() {
        try (FileWriter writer = new FileWriter(PATH.toFile())) {
            // Clamping before serialising means the file never holds out-of-range values, even if
            // a field was set directly.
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

    /**
     * Example: clamp(0.8, 0.001, 0.5) gives 0.5 and clamp(-1, 0.001, 0.5) gives 0.001.
     */
    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
