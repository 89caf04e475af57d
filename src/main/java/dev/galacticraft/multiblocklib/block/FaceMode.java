/*
 * Lists three face modes, each holding a fixed lowercase name that method_15434 returns for
 * class_3542.
 */
package dev.galacticraft.multiblocklib.block;

import net.minecraft.class_3542;

public enum FaceMode implements class_3542 {
    SOLID("solid"), TRANSPARENT("transparent"), VALVE("valve");

    private final String name;

    FaceMode(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return this.name;
    }
}
