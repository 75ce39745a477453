/*
 * Persists module positions, enabled flags and the client color to hudeditor.json in the game
 * directory using Gson. save writes one object per module, keyed by name, plus a client_color
 * object; load reads them back into the live modules and ColorManager. Both iterate
 * HudEditorClient.moduleManager, so it must exist first.
 */
package me.cats.client.misc;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import me.cats.client.HudEditorClient;
import me.cats.client.modules.Module;

import net.minecraft.client.Minecraft;

public class Config {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved when the class loads, so the Minecraft client instance must already exist.
     */
    private static final File FILE = new File(Minecraft.getInstance().gameDirectory, "hudeditor.json");

    public static void save() {
        try {
            JsonObject json = new JsonObject();

            for (Module m : HudEditorClient.moduleManager.modules) {
                JsonObject mJson = new JsonObject();
                mJson.addProperty("x", m.x);
                mJson.addProperty("y", m.y);
                mJson.addProperty("enabled", m.enabled);
                // Two modules with the same name share one entry, and the later one replaces the
                // earlier.
                json.add(m.name, mJson);
            }

            // Save client color
            JsonObject colorJson = new JsonObject();
            colorJson.addProperty("red", ColorManager.red);
            colorJson.addProperty("green", ColorManager.green);
            colorJson.addProperty("blue", ColorManager.blue);
            json.add("client_color", colorJson);

            // Nested dirs erstellen
            File parent = FILE.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            // Any failure is printed and swallowed; callers get no error.
            try (FileWriter writer = new FileWriter(FILE)) {
                GSON.toJson(json, writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load() {
        if (!FILE.exists()) return;
        try (FileReader reader = new FileReader(FILE)) {
            // A missing key or bad value throws, and the catch skips every later step. For
            // example, a client_color without red leaves all module positions at their defaults.
            // An empty file parses to null and ends the same way.
            JsonObject json = GSON.fromJson(reader, JsonObject.class);

            // Load client color
            if (json.has("client_color")) {
                JsonObject colorJson = json.getAsJsonObject("client_color");
                ColorManager.red = colorJson.get("red").getAsInt();
                ColorManager.green = colorJson.get("green").getAsInt();
                ColorManager.blue = colorJson.get("blue").getAsInt();
                ColorManager.updateColor();
            }

            for (Module m : HudEditorClient.moduleManager.modules) {
                if (json.has(m.name)) {
                    JsonObject mJson = json.getAsJsonObject(m.name);
                    m.x = mJson.get("x").getAsInt();
                    m.y = mJson.get("y").getAsInt();
                    m.enabled = mJson.get("enabled").getAsBoolean();
                }
            }
        } catch (Exception ignored) {}
    }
}
