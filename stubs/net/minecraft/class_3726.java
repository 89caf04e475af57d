// Stand-in for the game's shape context.
package net.minecraft;

public class class_3726 {
}
