// Stand-in for the game's string-identifiable interface (a value with a name of its own).
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
