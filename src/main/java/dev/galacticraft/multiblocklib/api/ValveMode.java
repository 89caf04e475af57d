/*
 * Two valve directions whose method_15434 names, "input" and "output", match FaceRenderMode's
 * valve names.
 */
package dev.galacticraft.multiblocklib.api;

import net.minecraft.class_3542;

public enum ValveMode implements class_3542 {
    INPUT("input"),
    OUTPUT("output");

    private final String name;
    ValveMode(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return this.name;
    }
}
