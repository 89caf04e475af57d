// Stand-in for the game's render layers: the translucent one.
package net.minecraft;

public final class class_1921 {
    private static final class_1921 TRANSLUCENT = new class_1921();

    public static class_1921 method_23581() {
        return TRANSLUCENT;
    }
}
