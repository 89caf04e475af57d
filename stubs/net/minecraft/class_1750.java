// Stand-in for the game's placement context.
package net.minecraft;

public class class_1750 {
}
