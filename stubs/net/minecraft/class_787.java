// Stand-in for the game's model element texture: its uvs and rotation.
package net.minecraft;

public record class_787(float[] uvs, int rotation) {
}
