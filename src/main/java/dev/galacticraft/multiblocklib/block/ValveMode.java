/*
 * Lists the two valve modes, input and output, each returning its lowercase name from
 * method_15434.
 */
package dev.galacticraft.multiblocklib.block;

import net.minecraft.class_3542;

public enum ValveMode implements class_3542 {
    INPUT("input"), OUTPUT("output");

    private final String name;

    ValveMode(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return this.name;
    }
}
