/*
 * Tests Smooth Camera through Main.play: its /smoothcamera commands, the settings file
 * config/smoothcamera.json, and the camera positions the harness prints as camera lines. Before
 * each test, the config and the camera controller are replaced by new instances, and the player is
 * put in first person at 0,64,0 looking at 0 0. As a result, neither settings nor an ongoing glide
 * carry over, but the file itself is not reset.
 */
package me.cats.client;

import static net.minecraft.client.main.Main.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SmoothCameraTest {
    static final Path FILE = Path.of(System.getProperty("game.dir"), "config", "smoothcamera.json");

    @BeforeAll
    static void boot() throws IOException {
        Files.deleteIfExists(FILE);
        Main.boot("Steve");
    }

    @BeforeEach
    void reset() {
        SmoothCameraConfig.INSTANCE = new SmoothCameraConfig();
        SmoothCameraClient.camera = new SmoothCameraController();
        Main.client.thirdPerson = false;
        play("look 0 0", "tp 0 64 0", "tick");
    }

    static JsonObject saved() throws IOException {
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }

    @Test
    void commandsChangeAndSaveTheSettings() throws IOException {
        // Enabled starts true, so one toggle turns it off; feedback goes to the action bar and the
        // file is written at once.
        assertEquals("action bar: [SmoothCamera] Enabled: false\n", play("/smoothcamera toggle"));
        assertFalse(SmoothCameraConfig.INSTANCE.enabled);
        assertFalse(saved().get("enabled").getAsBoolean());

        assertEquals("action bar: [SmoothCamera] Smoothness: 0.2\n", play("/smoothcamera smoothness 0.2"));
        assertEquals(0.2f, saved().get("smoothness").getAsFloat());
        assertEquals("action bar: [SmoothCamera] F5 Smoothness: 0.05\n", play("/smoothcamera f5 0.05"));
        assertEquals(0.05f, SmoothCameraConfig.INSTANCE.smoothnessf5);
    }

    @Test
    void badCommandsAreRefusedInChatAndChangeNothing() {
        // Each refusal is one chat line. Smoothness takes 0.001 to 0.5 and f5 at most 0.1; a
        // missing value or an unknown subcommand counts as incomplete. The defaults 0.5 and 0.015
        // stay in place.
        assertEquals(List.of(
                "chat: Unknown or incomplete command: smoothcamera smoothness",
                "chat: Invalid float 'fast'",
                "chat: Float must not be more than 0.5, found 0.6",
                "chat: Float must not be less than 0.001, found 0.0",
                "chat: Float must not be more than 0.1, found 0.2",
                "chat: Unknown or incomplete command: smoothcamera zoom 1"),
                play("/smoothcamera smoothness", "/smoothcamera smoothness fast", "/smoothcamera smoothness 0.6",
                        "/smoothcamera smoothness 0", "/smoothcamera f5 0.2", "/smoothcamera zoom 1").lines().toList());
        assertEquals(0.5f, SmoothCameraConfig.INSTANCE.smoothness);
        assertEquals(0.015f, SmoothCameraConfig.INSTANCE.smoothnessf5);
    }

    @Test
    void settingsFileIsWrittenClampedAndFallsBackToDefaults() throws IOException {
        // Loading without a file writes one with the defaults.
        Files.deleteIfExists(FILE);
        SmoothCameraConfig.load();
        assertEquals(0.5f, saved().get("smoothness").getAsFloat());

        // Out-of-range values are clamped on load, 3 to 0.5 and 0 to 0.001, and the clamped values
        // are written back.
        Files.writeString(FILE, "{\"enabled\": false, \"smoothness\": 3, \"smoothnessf5\": 0}");
        SmoothCameraConfig.load();
        assertFalse(SmoothCameraConfig.INSTANCE.enabled);
        assertEquals(0.5f, SmoothCameraConfig.INSTANCE.smoothness);
        assertEquals(0.001f, saved().get("smoothnessf5").getAsFloat());

        // A file that is not JSON gives the defaults.
        Files.writeString(FILE, "{not json");
        SmoothCameraConfig.load();
        assertTrue(SmoothCameraConfig.INSTANCE.enabled);
        assertEquals(0.015f, SmoothCameraConfig.INSTANCE.smoothnessf5);
    }

    static List<String> cameras(String... actions) {
        // Keeps characters 7 to 11 of each camera line, the x coordinate. "camera " is 7 long, so
        // "5.00" keeps its trailing space while "10.00" fills all five.
        return play(actions).lines().filter(l -> l.startsWith("camera")).map(l -> l.substring(7, 12)).toList();
    }

    /**
     * Trace: the first frame still shows the old spot 0; then 10 → 5.00, and 2.5 left gives 7.50.
     * Frame 0.5 keeps 0.5^0.5 ≈ 0.707 of that 2.5, leaving 1.77, so 8.23. Halving goes on until
     * the 0.007 left is under 0.01, and the camera snaps to 10.00.
     */
    @Test
    void cameraGlidesFromTheOldSpotAfterATeleport() {
        // Smoothness 0.5: each frame keeps 0.5^delta of the offset, and it ends once within 0.01 block.
        assertEquals(List.of("0.00 ", "5.00 ", "7.50 ", "8.23 ", "9.12 ", "9.56 ", "9.78 ", "9.89 ", "9.94 ", "9.97 ",
                "9.99 ", "10.00"), cameras("tp 10 64 0", "tick", "frame", "frame", "frame 0.5", "frame", "frame", "frame",
                "frame", "frame", "frame", "frame", "frame", "frame"));

        assertEquals(List.of("14.00"), cameras("tp 14 64 0", "tick", "frame"));
        // With smoothing off, the camera goes straight to the new spot.
        play("/smoothcamera toggle");
        assertEquals(List.of("30.00"), cameras("tp 30 64 0", "tick", "frame"));
    }

    /**
     * Trace: 0.15 × 4 = 0.60, then 0.60 + 0.15 × 3.40 = 1.11, then 1.11 + 0.15 × 2.89 ≈ 1.54.
     * After f5 again the target is 0, so 1.54 − 0.15 × 1.54 ≈ 1.31. 65.62 is 64 plus the 1.62 eye
     * height.
     */
    @Test
    void thirdPersonDistanceEasesInAndOut() {
        // f5 smoothness 0.015: 15% of the gap to 4 blocks (or back to 0) each frame.
        assertEquals(List.of("camera 0.00 65.62 -0.60", "camera 0.00 65.62 -1.11", "camera 0.00 65.62 -1.54",
                "camera 0.00 65.62 -1.31"), play("f5", "frame", "frame", "frame", "f5", "frame").lines()
                .filter(l -> l.startsWith("camera")).toList());
    }
}
