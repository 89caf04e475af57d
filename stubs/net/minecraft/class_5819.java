// Stand-in for the game's random source.
package net.minecraft;

public interface class_5819 {
    /** An int from 0 up to, not including, bound. */
    int method_43048(int bound);
}
