// Stand-in for the game client (Mojang names): its player, open screen, HUD, options, input, window
// and connection; a frame draws the HUD, or the open screen, and prints what was drawn.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static Minecraft instance;

    public final File gameDirectory;
    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final MouseHandler mouseHandler = new MouseHandler();
    public @Nullable LocalPlayer player;
    public @Nullable Screen screen;
    private final Window window = new Window();
    private final ClientPacketListener connection = new ClientPacketListener();
    private final Deque<Long> frameTimes = new ArrayDeque<>();

    public Minecraft(File gameDirectory, LocalPlayer player) {
        instance = this;
        this.gameDirectory = gameDirectory;
        this.player = player;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /**
     * The old screen gets no removed() call here, unlike the game's setScreen, which calls it
     * before switching.
     */
    public void setScreen(@Nullable Screen guiScreen) {
        this.screen = guiScreen;
        if (guiScreen != null) {
            guiScreen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    /** One client tick; the game's own per-tick work is not simulated. */
    public void tick() {
    }

    /** One frame: the HUD when no screen is open, else the screen's background and the screen. */
    public void render(float partialTick) {
        frameTimes.addLast(System.nanoTime());
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        int mouseX = (int) mouseHandler.x, mouseY = (int) mouseHandler.y;
        if (screen == null) {
            gui.extractRenderState(graphics, new DeltaTracker(partialTick));
        } else {
            screen.extractBackground(graphics, mouseX, mouseY, partialTick);
            screen.extractRenderState(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** Frames counted over the last second. */
    public int getFps() {
        long now = System.nanoTime();
        while (!frameTimes.isEmpty() && now - frameTimes.peekFirst() > 1_000_000_000L) {
            frameTimes.removeFirst();
        }
        return frameTimes.size();
    }

    public Window getWindow() {
        return window;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }
}
