// Stand-in for the game's block state: a block and one value for each of its properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2754<?>, Object> values;
    /** Every state of the block by its values, so a change of value answers the block's own state. */
    private final Map<Map<class_2754<?>, Object>, class_2680> states;

    private class_2680(class_2248 block, Map<class_2754<?>, Object> values, Map<Map<class_2754<?>, Object>, class_2680> states) {
        this.block = block;
        this.values = values;
        this.states = states;
    }

    /** Every combination of the properties' values; the first holds the first value of each. */
    static List<class_2680> allStates(class_2248 block, List<class_2754<?>> properties) {
        List<Map<class_2754<?>, Object>> combinations = List.of(Map.of());
        for (class_2754<?> property : properties) {
            List<Map<class_2754<?>, Object>> next = new ArrayList<>();
            for (Map<class_2754<?>, Object> combination : combinations) {
                for (Object value : property.values()) {
                    Map<class_2754<?>, Object> values = new LinkedHashMap<>(combination);
                    values.put(property, value);
                    next.add(values);
                }
            }
            combinations = next;
        }
        Map<Map<class_2754<?>, Object>, class_2680> states = new LinkedHashMap<>();
        for (Map<class_2754<?>, Object> values : combinations) {
            states.put(values, new class_2680(block, values, states));
        }
        return List.copyOf(states.values());
    }

    public <T extends Enum<T> & class_3542> T method_11654(class_2754<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException(block + " has no property " + property + " to read");
        }
        return property.type.cast(values.get(property));
    }

    public <T extends Enum<T> & class_3542> class_2680 method_11657(class_2754<T> property, T value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException(block + " has no property " + property + " to change");
        }
        Map<class_2754<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return states.get(changed);
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    /** Host side: the player uses the item in its main hand on this state at pos, as a click does. */
    public class_9062 use(class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return block.method_55765(player.method_6047(), this, world, pos, player, class_1268.field_5808, hit);
    }
}
