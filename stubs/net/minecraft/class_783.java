// Stand-in for the game's model element face.
package net.minecraft;

public record class_783(class_2350 cullFace, int tintIndex, String textureKey, class_787 uv) {
}
