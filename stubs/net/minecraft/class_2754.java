// Stand-in for the game's enum block-state property: a name and the enum's values.
package net.minecraft;

import java.util.List;

public final class class_2754<T extends Enum<T> & class_3542> {
    private final String name;
    final Class<T> type;

    private class_2754(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type);
    }

    List<T> values() {
        return List.of(type.getEnumConstants());
    }

    @Override
    public String toString() {
        return name;
    }
}
