/*
 * Builds the one face block when the class loads, but registers it as multiblock_face_block in
 * class_7923.field_41175 only when init is called.
 */
package dev.galacticraft.multiblocklib.content;

import dev.galacticraft.multiblocklib.Constant;
import dev.galacticraft.multiblocklib.block.MultiblockFaceBlock;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class MultiblockBlocks {
    public static final MultiblockFaceBlock MULTIBLOCK_FACE_BLOCK = new MultiblockFaceBlock();

    public static void init() {
        class_2378.method_10230(class_7923.field_41175, Constant.id("multiblock_face_block"), MULTIBLOCK_FACE_BLOCK);
    }
}
