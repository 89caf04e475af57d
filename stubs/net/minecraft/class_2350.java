// Stand-in for the game's directions, in the game's order, with their axes.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, class_2351.field_11052),
    field_11036(0, 1, 0, class_2351.field_11052),
    field_11043(0, 0, -1, class_2351.field_11051),
    field_11035(0, 0, 1, class_2351.field_11051),
    field_11039(-1, 0, 0, class_2351.field_11048),
    field_11034(1, 0, 0, class_2351.field_11048);

    private final class_2338 vector;
    private final class_2351 axis;

    class_2350(int x, int y, int z, class_2351 axis) {
        this.vector = new class_2338(x, y, z);
        this.axis = axis;
    }

    public class_2351 method_10166() {
        return axis;
    }

    /** Opposite directions stand side by side: down and up, north and south, west and east. */
    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    public class_2338 method_10163() {
        return vector;
    }

    public enum class_2351 {
        field_11048, field_11052, field_11051
    }
}
