// Stand-in for the game's model bake settings.
package net.minecraft;

public interface class_3665 {
}
