// Stand-in for the game's result of using an item on a block: the constants the code names.
package net.minecraft;

public enum class_9062 {
    field_47728, field_47730, field_47733
}
