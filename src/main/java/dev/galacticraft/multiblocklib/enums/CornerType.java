/*
 * Lists the three corner kinds: none, inner and outer.
 */
package dev.galacticraft.multiblocklib.enums;

public enum CornerType {
    NONE,
    INNER,
    OUTER
}
