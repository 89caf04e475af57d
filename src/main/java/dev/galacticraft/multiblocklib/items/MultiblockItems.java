/*
 * Builds the block item for the multiblock face block when the class loads. The first call to
 * ensureRegistered puts it in the item registry under multiblock_face_block and adds it to one
 * creative item group's entries.
 */
package dev.galacticraft.multiblocklib.items;

import dev.galacticraft.multiblocklib.Constant;
import dev.galacticraft.multiblocklib.block.MultiblockBlocks;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class MultiblockItems {
    public static final class_1747 MULTIBLOCK_FACE_BLOCK_ITEM = new class_1747(MultiblockBlocks.MULTIBLOCK_FACE_BLOCK, new class_1792.class_1793());

    private static boolean registered = false;

    public static void ensureRegistered() {
        // The flag makes every later call return at once, so the registry entry and the item group
        // listener are each added only once.
        if (registered) return;
        registered = true;

        class_2378.method_10230(class_7923.field_41178, Constant.id("multiblock_face_block"), MULTIBLOCK_FACE_BLOCK_ITEM);

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(MULTIBLOCK_FACE_BLOCK_ITEM);
        });
    }
}
