// Stand-in for the game's local player (intermediary name class_746): its tick, and the action-bar
// and chat messages it is shown, printed as they arrive.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(UUID uuid, String name) {
        super(uuid, name);
    }

    /** One tick; the game's own per-tick work is not simulated. */
    public void method_5773() {
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println((actionBar ? "action bar: " : "chat: ") + message.getString());
    }

    public void method_9203(class_2561 message, UUID sender) {
        method_7353(message, false);
    }
}
