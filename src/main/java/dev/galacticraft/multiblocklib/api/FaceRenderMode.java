package dev.galacticraft.multiblocklib.api;

import net.minecraft.class_3542;

/**
 * Specifies how the texture for a specific face of the multiblock should behave.
 */
public enum FaceRenderMode implements class_3542 {
    /**
     * A solid texture.
     */
    OPAQUE("opaque"),
    /**
     * A translucent texture.
     */
    TRANSLUCENT("translucent"),
    /**
     * A valve face set to input.
     */
    VALVE_INPUT("input"),
    /**
     * A valve face set to output.
     */
    VALVE_OUTPUT("output");

    /**
     * method_15434 returns this string; VALVE_INPUT and VALVE_OUTPUT use "input" and "output", the
     * same strings ValveMode uses.
     */
    private final String name;
    FaceRenderMode(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return this.name;
    }
}
