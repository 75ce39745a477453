/*
 * End-to-end tests that drive the booted game through Main.play, which runs scripted input lines
 * and returns what was drawn, then check the drawn lines, Minecraft's open screen, module fields
 * and the saved hudeditor.json. The game boots once for the class with the file deleted, so the
 * module positions seen right after boot serve as defaults. Before every test, those positions,
 * each module's enabled flag and the client colour are restored and any screen is closed. All
 * tests share one game and one file, so each relies on that reset rather than on running order.
 */
package me.cats.client;

import static net.minecraft.client.main.Main.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.cats.client.gui.ColorPickerScreen;
import me.cats.client.gui.HudEditorScreen;
import me.cats.client.misc.ColorManager;
import me.cats.client.misc.Config;
import me.cats.client.modules.Module;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudEditorTest {
    /**
     * Sits directly in the game directory, not in its config folder; Main.stop writes it and
     * Config.load reads it.
     */
    static final Path FILE = Path.of(System.getProperty("game.dir"), "hudeditor.json");
    /**
     * Holds one {x, y} pair per module, in the order of moduleManager.modules; reset restores by
     * index, so that list must keep its order for the whole run.
     */
    static final List<int[]> DEFAULTS = new ArrayList<>();

    @BeforeAll
    static void boot() throws IOException {
        // Deleted before boot so the positions captured below are the built-in ones, not ones
        // saved by an earlier run.
        Files.deleteIfExists(FILE);
        Main.boot("Steve");
        for (Module m : HudEditorClient.moduleManager.modules) DEFAULTS.add(new int[] {m.x, m.y});
    }

    @BeforeEach
    void reset() {
        // Key 256 closes whatever screen is open, as the tests below show; right shift plus a tick
        // opens the editor and the second 256 closes it again, so every test starts with no screen
        // and the pointer parked at 0,0.
        play("keydown 256", "keydown 344", "keyup 344", "tick", "keydown 256", "mouse 0 0");
        for (int i = 0; i < DEFAULTS.size(); i++) {
            Module m = HudEditorClient.moduleManager.modules.get(i);
            m.x = DEFAULTS.get(i)[0];
            m.y = DEFAULTS.get(i)[1];
            m.enabled = true;
        }
        // These are the 0x55, 0xD7, 0xD7 the tests expect after the 0xD7 alpha; updateColor
        // rebuilds currentColor from the three fields.
        ColorManager.red = 85;
        ColorManager.green = 215;
        ColorManager.blue = 215;
        ColorManager.updateColor();
    }

    static Module module(String name) {
        // Finds a module by name and throws NoSuchElementException when none matches.
        return HudEditorClient.moduleManager.modules.stream().filter(m -> m.name.equals(name)).findFirst().orElseThrow();
    }

    static String text(String text, int x, int y, int color) {
        // Builds the harness's line for shadowed text, with the colour as eight uppercase hex
        // digits, alpha first.
        return String.format("text \"%s\" %d,%d #%08X shadow", text, x, y, color);
    }

    static JsonObject saved() throws IOException {
        // Re-reads the file on every call, so a check sees what was written last.
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }

    /** Presses on the module's corner, moves it so it would land at x, y, draws a frame and releases. */
    static String drag(Module m, int x, int y) {
        // The frame is drawn while the button is still down, so the returned output shows the drag
        // in progress, such as the snap line; the file holds the new position only after the
        // release.
        return play("mouse " + (m.x + 1) + " " + (m.y + 1), "mousedown 0", "mouse " + (x + 1) + " " + (y + 1), "frame", "mouseup 0");
    }

    @Test
    void hudDrawsEveryModuleInTheClientColour() {
        // The tick moves the player from 0,64,0 to 0.2,64.5,-1.1. BPS 22.36 is the horizontal step
        // sqrt(0.2² + 1.1²) ≈ 1.118 times 20. XYZ shows 0 64 -1 because each coordinate is cut
        // toward zero. The totem counter shows 5, the 3 and the 2 given together.
        String frame = play("give 9 minecraft:diamond_sword", "give 10 minecraft:totem_of_undying 3",
                "give 40 minecraft:totem_of_undying 2", "give 39 minecraft:diamond_helmet", "give 36 minecraft:diamond_boots",
                "health 15.5 4.5", "latency 42", "tp 0 64 0", "tick", "tp 0.2 64.5 -1.1", "keydown 87", "mousedown 1", "frame");
        // Releases what the frame above held down, so later tests start with both up.
        play("keyup 87", "mouseup 1");
        int c = 0xD755D7D7;
        for (String expected : List.of(text("Ping: §f42ms", 5, 25, c), text("BPS: §f22.36", 5, 45, c),
                text("XYZ: §f0 64 -1", 5, 65, c), text("Welcome, §fSteve", 5, 55, c), text("HP: §f19", 5, 35, c),
                "fill 24,128 44,148 #7055D7D7", "fill 2,150 22,170 #30000000", "fill 35,172 66,192 #7055D7D7",
                "fill 2,172 33,192 #30000000", "item minecraft:diamond_sword 2,77", "item minecraft:totem_of_undying 18,77",
                "text \"3\" 29,86", "item minecraft:totem_of_undying 70,151", "text \"5\" 81,160",
                "item minecraft:diamond_helmet 70,132", "item minecraft:diamond_boots 130,132")) {
            // Only presence is checked, not the order in which lines were drawn.
            assertTrue(frame.contains(expected), expected);
        }
        // The clock varies, so only its shape is matched.
        assertTrue(frame.matches("(?s).*text \"Time: §f\\d\\d:\\d\\d\" 5,5 #D755D7D7.*"));

        // FPS counts the frames of the last second.
        Matcher fps = Pattern.compile("FPS: §f(\\d+)").matcher(play("frame", "frame"));
        assertTrue(fps.find());
        // Both frames fall in the same second, so the second count is exactly one higher.
        int first = Integer.parseInt(fps.group(1));
        assertTrue(fps.find());
        assertEquals(first + 1, Integer.parseInt(fps.group(1)));

        // Nothing of the mod while F3's debug screen shows.
        assertEquals("", play("keydown 292", "frame").replaceAll("(camera|text3d|quad) .*\n", ""));
        // A second press hides the debug screen again, so later tests see the HUD.
        play("keydown 292");
    }

    @Test
    void rightShiftOpensTheEditorOnceAtTheNextTick() {
        Minecraft mc = Minecraft.getInstance();
        // Releasing right shift does not open the editor by itself; the editor appears only on the
        // next tick.
        play("keydown 344", "keyup 344");
        assertNull(mc.screen);
        play("tick");
        assertInstanceOf(HudEditorScreen.class, mc.screen);
        play("keydown 256", "tick");
        assertNull(mc.screen);

        // With another screen already open, right shift leaves that screen in place rather than
        // switching to the editor.
        mc.setScreen(new ColorPickerScreen(null));
        play("keydown 344", "keyup 344", "tick");
        assertInstanceOf(ColorPickerScreen.class, mc.screen);
        play("keydown 256", "tick");
        assertNull(mc.screen);
    }

    @Test
    void editorTogglesDragsAndOpensThePicker() throws IOException {
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(new HudEditorScreen());
        String frame = play("frame");
        assertTrue(frame.contains("text \"HUD Editor [RMB: Toggle | LMB: Drag]\" 105,20 #FFFFFFFF"));
        assertTrue(frame.contains("text \"Color Picker\" 177,225"));

        // A right click at 10,17 lands on FPS, which sits at 5,15. The toggle is saved at once,
        // and a disabled module is still drawn in the editor, with alpha 0x40 instead of 0xD7.
        play("mouse 10 17", "mousedown 1", "mouseup 1");
        assertFalse(module("FPS").enabled);
        assertFalse(saved().getAsJsonObject("FPS").get("enabled").getAsBoolean());
        assertTrue(play("frame").matches("(?s).*text \"FPS: §f\\d+\" 5,15 #4055D7D7.*"));

        Module bps = module("BPS");
        // BPS reads 0.00 because the player stands still.
        assertTrue(drag(bps, 300, 100).contains(text("BPS: §f0.00", 300, 100, 0xD755D7D7)));
        assertEquals(300, saved().getAsJsonObject("BPS").get("x").getAsInt());
        assertEquals(100, saved().getAsJsonObject("BPS").get("y").getAsInt());

        // 213,229 falls on the Color Picker button, whose label starts at 177,225.
        play("mouse 213 229", "mousedown 0", "mouseup 0");
        assertInstanceOf(ColorPickerScreen.class, mc.screen);
    }

    @Test
    void draggingSnapsToTheCentrePushesOffOverlapsAndStaysOnScreen() {
        Minecraft.getInstance().setScreen(new HudEditorScreen());
        Module bps = module("BPS");
        // 54 px wide: x 187 puts its centre 1 px from the screen's centre 213.
        String frame = drag(bps, 187, 100);
        // While BPS is snapped, a one-pixel red line marks the vertical centre at x 213.
        assertTrue(frame.contains("fill 213,0 214,240 #AAFF0000"));
        // Snapping puts the module's centre on 213: 213 - 54/2 = 186.
        assertEquals(186, bps.x);

        Module time = module("Time");
        // Time at 300,100 is an obstacle. A drop above its y is pushed up and one below is pushed
        // down, by BPS's 9 px height plus a 3 px gap.
        time.x = 300;
        time.y = 100;
        drag(bps, 300, 98);
        assertEquals(100 - 9 - 3, bps.y);
        drag(bps, 300, 103);
        assertEquals(100 + 9 + 3, bps.y);

        // Off-screen targets are clamped to a 2 px margin inside the 427 x 240 scaled screen: 427
        // - 54 - 2 = 371 and 240 - 9 - 2 = 229.
        drag(bps, 1000, 1000);
        assertEquals(427 - 54 - 2, bps.x);
        assertEquals(240 - 9 - 2, bps.y);
    }

    @Test
    void colourPickerSetsTheClientColourLive() throws IOException {
        Minecraft mc = Minecraft.getInstance();
        HudEditorScreen editor = new HudEditorScreen();
        mc.setScreen(new ColorPickerScreen(editor));
        // The square spans 163..263 x 58..158; hue 0.5 comes from 85,215,215.
        play("mouse 213 108", "mousedown 0", "mouse 213 108", "frame");
        assertEquals(List.of(64, 128, 128), List.of(ColorManager.red, ColorManager.green, ColorManager.blue));
        play("mouseup 0");
        // Once the button is up, the file holds the new green.
        assertEquals(128, saved().getAsJsonObject("client_color").get("green").getAsInt());

        // x 163 at y 170, below the square, gives hue 0, so the same saturation and brightness
        // become 128, 64, 64, which is 0xD7804040.
        play("mouse 163 170", "mousedown 0", "frame", "mouseup 0");
        assertEquals(0xD7804040, ColorManager.currentColor);

        // This button returns to the screen passed to the picker's constructor.
        play("mouse 213 200", "mousedown 0", "mouseup 0");
        assertEquals(editor, mc.screen);
        play("keydown 256");
        assertTrue(play("frame").contains(text("Welcome, §fSteve", 5, 55, 0xD7804040)));
    }

    @Test
    void configIsWrittenOnStopAndReadAtStart() throws IOException {
        // Main.stop writes the config, so a change made only in memory reaches the file.
        module("Coords").x = 77;
        Main.stop();
        assertEquals(77, saved().getAsJsonObject("Coords").get("x").getAsInt());

        Files.writeString(FILE, "{\"Coords\": {\"x\": 40, \"y\": 41, \"enabled\": false},"
                + " \"client_color\": {\"red\": 1, \"green\": 2, \"blue\": 3}}");
        // Loading sets positions, the enabled flag and the colour, and rebuilds currentColor from
        // 1, 2, 3 as 0xD7010203.
        Config.load();
        assertEquals(List.of(40, 41), List.of(module("Coords").x, module("Coords").y));
        assertFalse(module("Coords").enabled);
        assertEquals(0xD7010203, ColorManager.currentColor);

        // With no file, load leaves the in-memory values as they are.
        Files.delete(FILE);
        module("Coords").x = 5;
        Config.load();
        assertEquals(5, module("Coords").x);
    }
}
