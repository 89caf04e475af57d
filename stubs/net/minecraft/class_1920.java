// Stand-in for the game's render view of the blocks.
package net.minecraft;

public interface class_1920 extends class_1922 {
}
