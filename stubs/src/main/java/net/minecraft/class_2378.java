// Stand-in for the game's registry (intermediary name class_2378): entries by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    void register(class_2960 id, T entry) {
        entries.put(id, entry);
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    /** The id of an entry, or null. */
    public class_2960 method_10221(T entry) {
        for (Map.Entry<class_2960, T> e : entries.entrySet()) {
            if (e.getValue() == entry) return e.getKey();
        }
        return null;
    }
}
