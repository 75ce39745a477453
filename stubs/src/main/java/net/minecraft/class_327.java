// Stand-in for the game's text renderer (intermediary name class_327): 6 px per character
// (formatting codes take no room); prints each text with its colour, layer and position after the
// matrix.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    /**
     * A flat 6 per character, not each glyph's width.
     */
    public int method_1727(String text) {
        return 6 * text.replaceAll("§.", "").length();
    }

    public int method_22942(class_5481 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 buffers, class_6415 layer, int background, int light) {
        Vector3f at = matrix.transformPosition(new Vector3f(x, y, 0));
        System.out.printf("text3d \"%s\" #%08X %s (%.2f %.2f %.2f)%n", text.text(), color, layer.name, at.x, at.y, at.z);
        return (int) x + method_1727(text.text());
    }

    public enum class_6415 {
        field_33993("normal"), field_33994("see-through");

        final String name;

        class_6415(String name) {
            this.name = name;
        }
    }
}
