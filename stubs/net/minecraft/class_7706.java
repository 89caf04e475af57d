// Stand-in for the game's item groups: the key of the one the mod adds to.
package net.minecraft;

public final class class_7706 {
    public static final class_2960 field_40197 = class_2960.method_60655("minecraft", "item_group_40197");
}
