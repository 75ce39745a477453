// Stand-in for the game's older literal text (intermediary name class_2585).
package net.minecraft;

public class class_2585 extends class_2561 {
    public class_2585(String text) {
        super(text);
    }

    public class_2585 method_27692(class_124 formatting) {
        text = "§" + formatting.code + text;
        return this;
    }

    public class_2585 method_10852(class_2561 sibling) {
        text = text + "§r" + sibling.getString();
        return this;
    }
}
