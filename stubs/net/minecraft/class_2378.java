// Stand-in for the game's registry: entries kept by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    /** Host side: the entry registered under id, or null. */
    public T get(class_2960 id) {
        return entries.get(id);
    }
}
