// Stand-in for the game's item (intermediary name class_1792): known by its description id.
package net.minecraft;

public class class_1792 {
    private final String descriptionId;

    public class_1792(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public String method_7876() {
        return descriptionId;
    }
}
