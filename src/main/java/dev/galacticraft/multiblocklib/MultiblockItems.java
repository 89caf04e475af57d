package dev.galacticraft.multiblocklib;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class MultiblockItems {
    /**
     * Each call makes a new class_1747 for block with default class_1793 settings and registers it
     * in class_7923.field_41178 under id.
     */
    public static void registerBlockItem(class_2960 id, class_2248 block) {
        class_1747 item = new class_1747(block, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178, id, item);
    }
}
