/*
 * Checks the face block from MultiblockBlocks. init must put it in the block registry, and
 * ensureRegistered must register its item once and add it to one group. A placed block must start
 * opaque on all six sides. An item added to CustomTags.TOOLS_WRENCH must turn the clicked side's
 * axis in a server world, while other items, and any item in a client world, change nothing.
 */
package dev.galacticraft.multiblocklib.block;

import static dev.galacticraft.multiblocklib.Tanks.click;
import static dev.galacticraft.multiblocklib.Tanks.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.galacticraft.multiblocklib.Constant;
import dev.galacticraft.multiblocklib.api.FaceRenderMode;
import dev.galacticraft.multiblocklib.data.CustomTags;
import dev.galacticraft.multiblocklib.items.MultiblockItems;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9062;
import org.junit.jupiter.api.Test;

class MultiblockFaceBlockTest {
    /**
     * BLOCK is read from the static field, and the first test shows that init registers this same
     * instance.
     */
    private static final MultiblockFaceBlock BLOCK = MultiblockBlocks.MULTIBLOCK_FACE_BLOCK;
    private static final class_2338 POS = new class_2338(0, 64, 0);

    @Test
    void initRegistersTheFaceBlock() {
        MultiblockBlocks.init();
        assertSame(BLOCK, class_7923.field_41175.get(Constant.id("multiblock_face_block")));
    }

    @Test
    void itemIsRegisteredOnceAndAddedToItsGroup() {
        MultiblockItems.ensureRegistered();
        // Called twice, yet the registry holds one item and the field_40197 group has exactly one
        // entry.
        MultiblockItems.ensureRegistered();
        assertSame(MultiblockItems.MULTIBLOCK_FACE_BLOCK_ITEM, class_7923.field_41178.get(Constant.id("multiblock_face_block")));
        assertEquals(List.of(MultiblockItems.MULTIBLOCK_FACE_BLOCK_ITEM), ItemGroupEvents.buildEntries(class_7706.field_40197));
    }

    @Test
    void placedFaceBlockIsOpaqueOnEveryAxis() {
        class_2680 state = BLOCK.method_9605(new class_1750());
        for (class_2350 side : class_2350.values()) {
            assertEquals(FaceRenderMode.OPAQUE, MultiblockFaceBlock.getFaceMode(state, side));
        }
    }

    @Test
    void wrenchTurnsTheClickedAxisAndOtherItemsPass() {
        class_1792 wrench = item();
        // A fresh item counts as a wrench only after being added to the shared tag; item() makes a
        // new one on each call.
        CustomTags.TOOLS_WRENCH.add(wrench);
        class_1937 world = new class_1937(false);
        world.method_8652(POS, BLOCK.method_9605(new class_1750()), 3);

        // A click on field_11043 turns the z axis to TRANSLUCENT, and reading field_11035 shows
        // the same mode because both sides share the axis. The next click brings it back to
        // OPAQUE.
        assertEquals(FaceRenderMode.TRANSLUCENT, MultiblockFaceBlock.getFaceMode(click(world, POS, wrench, false, class_2350.field_11043), class_2350.field_11035));
        assertEquals(FaceRenderMode.OPAQUE, MultiblockFaceBlock.getFaceMode(click(world, POS, wrench, false, class_2350.field_11043), class_2350.field_11043));
        // Sneaking on field_11036 gives VALVE_INPUT, and sneaking on field_11033 steps the same y
        // axis on to VALVE_OUTPUT. A plain click then returns it to OPAQUE while z stays OPAQUE.
        assertEquals(FaceRenderMode.VALVE_INPUT, MultiblockFaceBlock.getFaceMode(click(world, POS, wrench, true, class_2350.field_11036), class_2350.field_11036));
        assertEquals(FaceRenderMode.VALVE_OUTPUT, MultiblockFaceBlock.getFaceMode(click(world, POS, wrench, true, class_2350.field_11033), class_2350.field_11036));
        class_2680 state = click(world, POS, wrench, false, class_2350.field_11036);
        assertEquals(FaceRenderMode.OPAQUE, MultiblockFaceBlock.getFaceMode(state, class_2350.field_11036));
        assertEquals(FaceRenderMode.OPAQUE, MultiblockFaceBlock.getFaceMode(state, class_2350.field_11043));

        class_1657 withWrench = new class_1657(new class_1799(wrench), false);
        // The wrench on a server world answers field_47730. A plain item answers field_47733 and
        // leaves the exact state object in place. On a client world the wrench answers field_47728
        // and also changes nothing.
        assertEquals(class_9062.field_47730, state.use(world, POS, withWrench, new class_3965(class_2350.field_11034)));
        class_2680 turned = world.method_8320(POS);
        assertEquals(class_9062.field_47733, turned.use(world, POS, new class_1657(new class_1799(item()), false), new class_3965(class_2350.field_11034)));
        assertSame(turned, world.method_8320(POS));

        class_1937 client = new class_1937(true);
        client.method_8652(POS, turned, 3);
        assertEquals(class_9062.field_47728, turned.use(client, POS, withWrench, new class_3965(class_2350.field_11034)));
        assertSame(turned, client.method_8320(POS));
    }
}
