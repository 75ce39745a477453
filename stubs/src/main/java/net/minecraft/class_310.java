// Stand-in for the game client (intermediary name class_310): its local player, world, renderers,
// options, resources and window, and whether the view is in third person.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public final class_746 field_1724;
    public final class_638 field_1687 = new class_638();
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public final class_757 gameRenderer = new class_757();
    public boolean thirdPerson;
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_4599 bufferBuilders = new class_4599();
    private final class_3300 resourceManager = new class_3300();
    private final class_1041 window = new class_1041();

    public class_310(class_746 player) {
        instance = this;
        this.field_1724 = player;
        field_1687.method_18456().add(player);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public class_1041 method_22683() {
        return window;
    }
}
