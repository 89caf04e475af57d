package dev.galacticraft.multiblocklib;

import dev.galacticraft.multiblocklib.api.CuboidMultiblock;
import dev.galacticraft.multiblocklib.api.CuboidMultiblockConfig;
import dev.galacticraft.multiblocklib.api.MultiblockLibApi;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3965;

/**
 * A dependent mod's multiblock for the tests, registered as such a mod does, with one texture a list.
 */
public final class Tanks {
    public static class Tank extends CuboidMultiblock implements CuboidMultiblockConfig {
        @Override public void tick() {}
        @Override public int getWidth() { return 1; }
        @Override public int getHeight() { return 1; }
        @Override public int getDepth() { return 1; }
    }

    public static class_2960 texture(String name) {
        return class_2960.method_60655("test", "block/" + name);
    }

    public static SimpleMultiblockBlock register(String name) {
        MultiblockLibApi.register(name, Tank.class, List.of(texture("face")), List.of(texture("edge")),
                List.of(texture("inner_corner")), List.of(texture("outer_corner")), List.of(texture("glass")), List.of(texture("glass_edge")),
                List.of(texture("glass_inner_corner")), List.of(texture("glass_outer_corner")), texture("valve_in"), texture("valve_out"));
        return (SimpleMultiblockBlock) MultiblockLibApi.getRegisteredBlock(Constant.id("block/" + name));
    }

    /** Places the block, as placing it in the game does, at each position. */
    public static void place(class_1937 world, SimpleMultiblockBlock block, class_2338... positions) {
        for (class_2338 pos : positions) {
            world.method_8652(pos, block.method_9605(new class_1750()), 3);
        }
    }

    /** A player holding item clicks the side of the block at pos, sneaking or not; answers the new state. */
    public static class_2680 click(class_1937 world, class_2338 pos, class_1792 item, boolean sneaking, class_2350 side) {
        world.method_8320(pos).use(world, pos, new class_1657(new class_1799(item), sneaking), new class_3965(side));
        return world.method_8320(pos);
    }

    public static class_1792 item() {
        return new class_1792(new class_1792.class_1793());
    }
}
