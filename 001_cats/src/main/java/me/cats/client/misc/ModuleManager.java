/*
 * Builds a fixed set of HUD modules once and keeps them in one public list that the editor, the
 * config and renderAll iterate.
 */
package me.cats.client.misc;

import java.util.ArrayList;
import java.util.List;

import me.cats.client.modules.Armor;
import me.cats.client.modules.Bps;
import me.cats.client.modules.Coords;
import me.cats.client.modules.Fps;
import me.cats.client.modules.Hp;
import me.cats.client.modules.Inventory;
import me.cats.client.modules.Keyboard;
import me.cats.client.modules.Module;
import me.cats.client.modules.Ping;
import me.cats.client.modules.Time;
import me.cats.client.modules.Totem;
import me.cats.client.modules.Welcomer;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public class ModuleManager {
    public List<Module> modules = new ArrayList<>();

    /**
     * List order matters: later modules draw over earlier ones, and the editor gives a click to
     * the first hovered module.
     */
    public ModuleManager() {
        modules.add(new Fps());
        modules.add(new Ping());
        modules.add(new Bps());
        modules.add(new Coords());
        modules.add(new Keyboard());
        modules.add(new Welcomer());
        modules.add(new Time());
        modules.add(new Hp());
        modules.add(new Inventory());
        modules.add(new Totem());
        modules.add(new Armor());
    }

    /**
     * Draws each module's normal HUD form through onRender, in list order.
     */
    public void renderAll(GuiGraphicsExtractor g) {
        for (Module m : modules) {
            m.onRender(g);
        }
    }
}
