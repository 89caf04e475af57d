package dev.galacticraft.multiblocklib;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class MultiblockBlocks {
    /**
     * Adds the block to class_7923.field_41175 under id. Its item form needs a separate
     * MultiblockItems call.
     */
    public static void registerBlock(class_2960 id, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, id, block);
    }
}
