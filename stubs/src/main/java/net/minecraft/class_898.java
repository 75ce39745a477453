// Stand-in for the game's entity render dispatcher (intermediary name class_898): the camera, and
// full light everywhere.
package net.minecraft;

public class class_898 {
    public final class_4184 field_4686 = new class_4184();

    public int method_23839(class_1297 entity, float tickDelta) {
        return 0xF000F0;
    }
}
