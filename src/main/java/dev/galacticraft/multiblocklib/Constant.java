package dev.galacticraft.multiblocklib;

import net.minecraft.class_2960;

public class Constant {
    /**
     * The "multiblocklib" namespace here repeats MultiblockLib.MOD_ID, so change both together.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655("multiblocklib", path);
    }
}
