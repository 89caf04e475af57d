// Stand-in for the game's blocks: air (what an empty place holds) and a glass block.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10033 = new class_8923(class_4970.class_2251.method_9637());
}
