// Stand-in for the game's model transformation: the plain one.
package net.minecraft;

public final class class_809 {
    public static final class_809 field_4301 = new class_809();
}
