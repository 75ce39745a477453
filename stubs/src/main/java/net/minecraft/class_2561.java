// Stand-in for the game's text (intermediary name class_2561): plain text, formatting as § codes.
package net.minecraft;

public class class_2561 {
    protected String text;

    protected class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public String getString() {
        return text;
    }

    public class_5481 method_30937() {
        return new class_5481(text);
    }
}
