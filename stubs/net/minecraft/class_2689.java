// Stand-in for the game's state manager (every state of a block) and its builder of properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2689<O, S> {
    private final List<S> states;

    class_2689(List<S> states) {
        this.states = states;
    }

    public List<S> method_11662() {
        return states;
    }

    public S method_11664() {
        return states.getFirst();
    }

    public static class class_2690<O, S> {
        final List<class_2754<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2754<?>... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }
    }
}
