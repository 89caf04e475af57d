// Stand-in for the game's block view: the state at a position.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
}
