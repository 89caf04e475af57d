// Stand-in for the game's model override list: the empty one.
package net.minecraft;

public final class class_806 {
    public static final class_806 field_4292 = new class_806();
}
