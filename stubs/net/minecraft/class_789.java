// Stand-in for the game's model element rotation.
package net.minecraft;

public class class_789 {
}
