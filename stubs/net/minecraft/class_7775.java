// Stand-in for the game's model baker.
package net.minecraft;

public interface class_7775 {
}
