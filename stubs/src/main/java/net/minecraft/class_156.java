// Stand-in for the game's utilities (intermediary name class_156): the nil UUID.
package net.minecraft;

import java.util.UUID;

public class class_156 {
    public static final UUID field_25140 = new UUID(0L, 0L);
}
