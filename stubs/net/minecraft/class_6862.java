// Stand-in for the game's tag key. Which values a tag holds is the host's data (data packs): the host adds them.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public record class_6862<T>(class_2960 id) {
    private static final Map<class_2960, Set<Object>> VALUES = new HashMap<>();

    /** Host side: puts value into this tag. */
    public void add(T value) {
        VALUES.computeIfAbsent(id, key -> new HashSet<>()).add(value);
    }

    public boolean contains(T value) {
        return VALUES.getOrDefault(id, Set.of()).contains(value);
    }
}
