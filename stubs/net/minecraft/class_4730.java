// Stand-in for the game's sprite id: a texture on an atlas.
package net.minecraft;

public record class_4730(class_2960 atlas, class_2960 texture) {
}
