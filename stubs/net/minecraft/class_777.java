// Stand-in for the game's baked quad: the side it faces and its sprite.
package net.minecraft;

public record class_777(class_2350 face, class_1058 sprite) {
}
