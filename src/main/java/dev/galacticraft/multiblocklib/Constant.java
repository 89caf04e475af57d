package dev.galacticraft.multiblocklib;

import dev.galacticraft.multiblocklib.data.CustomTags;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class Constant {
    public static class_2960 id(String path) {
        return class_2960.method_60655(MultiblockLib.MOD_ID, path);
    }

    /**
     * True when the stack's item is in the c:tools/wrench tag.
     */
    public static boolean isWrench(class_1799 stack) {
        return stack.method_31573(CustomTags.TOOLS_WRENCH);
    }
}
