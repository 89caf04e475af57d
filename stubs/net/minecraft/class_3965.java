// Stand-in for the game's block hit result: the side that was hit.
package net.minecraft;

public record class_3965(class_2350 side) {
    public class_2350 method_17780() {
        return side;
    }
}
