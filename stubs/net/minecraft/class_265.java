// Stand-in for the game's shape: a set of boxes, each {minX, minY, minZ, maxX, maxY, maxZ}.
package net.minecraft;

import java.util.List;

public record class_265(List<double[]> boxes) {
}
