/*
 * Checks the block side of a registered multiblock. It covers what register puts in the block and
 * item registries and in the model api, and the state a placed block starts in. It also checks how
 * plain and sneaking clicks step one axis mode in a server world and change nothing in a client
 * world, how AxisMode moves between modes, and the outline shape against neighbours. Each test
 * registers under its own name through Tanks.register, so no two tests share a block.
 */
package dev.galacticraft.multiblocklib;

import static dev.galacticraft.multiblocklib.Tanks.click;
import static dev.galacticraft.multiblocklib.Tanks.item;
import static dev.galacticraft.multiblocklib.Tanks.texture;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.galacticraft.multiblocklib.api.MultiblockLibApi;
import dev.galacticraft.multiblocklib.enums.AxisMode;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3726;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class SimpleMultiblockBlockTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);
    /**
     * Boxes are read as min x, y, z then max x, y, z. TOP is the slab one sixteenth thick with y
     * from 15/16 to 1, and EAST is the same with x from 15/16 to 1.
     */
    private static final double[] TOP = {0, 15 / 16.0, 0, 1, 1, 1};
    private static final double[] EAST = {15 / 16.0, 0, 0, 1, 1, 1};

    @Test
    void registerKeepsBlockItemAndDefinitionUnderTheName() {
        SimpleMultiblockBlock block = Tanks.register("oil_tank");
        class_2960 blockModel = Constant.id("block/oil_tank");
        class_2960 itemModel = Constant.id("item/oil_tank");

        // The registries use the bare name, while model ids get a block/ or item/ prefix. The item
        // registered beside the block is a class_1747.
        assertSame(block, class_7923.field_41175.get(Constant.id("oil_tank")));
        assertInstanceOf(class_1747.class, class_7923.field_41178.get(Constant.id("oil_tank")));
        assertTrue(MultiblockLibApi.hasModel(blockModel) && MultiblockLibApi.hasModel(itemModel));
        MultiblockModelDefinition def = MultiblockLibApi.getModelDefinition(blockModel);
        // The block and item model ids share one definition object, so both draw from the same
        // textures.
        assertSame(def, MultiblockLibApi.getModelDefinition(itemModel));
        // Each positional list passed to register lands in a named field: for example, the fifth
        // list (glass) becomes translucentFaces and the eighth (glass_outer_corner) becomes
        // outerTranslucentCorners.
        assertEquals(List.of(texture("glass")), def.translucentFaces());
        assertEquals(List.of(texture("edge")), def.opaqueEdges());
        assertEquals(List.of(texture("inner_corner")), def.innerOpaqueCorners());
        assertEquals(List.of(texture("glass_outer_corner")), def.outerTranslucentCorners());
        assertEquals(texture("valve_out"), def.valveOutput());
        // The item model's texture is the first face texture, face.
        assertEquals(texture("face"), MultiblockLibApi.getTexture(itemModel));
        assertEquals(blockModel, MultiblockLibApi.getModelId(block));
        assertTrue(MultiblockLibApi.getRegisteredBlocks().contains(block));
        // Only block model ids map back to a block, so the item id gives null.
        assertNull(MultiblockLibApi.getRegisteredBlock(itemModel));
        assertTrue(MultiblockLibApi.getAllModelIds().containsAll(List.of(blockModel, itemModel)));
        assertTrue(MultiblockLibApi.getAllItemModelIds().contains(itemModel));
        // getAllModelIds holds both ids, while getAllItemModelIds holds only the item one.
        assertFalse(MultiblockLibApi.getAllItemModelIds().contains(blockModel));
    }

    @Test
    void placedBlockStartsSolidOnEveryAxis() {
        class_2680 state = Tanks.register("placed_tank").method_9605(new class_1750());
        assertEquals(List.of(AxisMode.SOLID, AxisMode.SOLID, AxisMode.SOLID), List.of(state.method_11654(SimpleMultiblockBlock.AXIS_X),
                state.method_11654(SimpleMultiblockBlock.AXIS_Y), state.method_11654(SimpleMultiblockBlock.AXIS_Z)));
    }

    @Test
    void clicksTurnTheClickedFacesAxisAndWriteItIntoTheWorld() {
        class_1937 world = new class_1937(false);
        Tanks.place(world, Tanks.register("clicked_tank"), POS);

        // A plain click on the field_11043 side turns the z axis from SOLID to TRANSLUCENT and
        // leaves x alone.
        class_2680 state = click(world, POS, item(), false, class_2350.field_11043);
        assertEquals(AxisMode.TRANSLUCENT, state.method_11654(SimpleMultiblockBlock.AXIS_Z));
        assertEquals(AxisMode.SOLID, state.method_11654(SimpleMultiblockBlock.AXIS_X));
        // Clicking the opposite side, field_11035, turns the same z axis again, TRANSLUCENT back
        // to SOLID, so both sides of an axis share one mode.
        assertEquals(AxisMode.SOLID, click(world, POS, item(), false, class_2350.field_11035).method_11654(SimpleMultiblockBlock.AXIS_Z));

        // Sneaking clicks on the two x sides step SOLID to VALVE_INPUT and then VALVE_INPUT to
        // VALVE_OUTPUT. A plain click afterwards brings VALVE_OUTPUT back to SOLID.
        assertEquals(AxisMode.VALVE_INPUT, click(world, POS, item(), true, class_2350.field_11034).method_11654(SimpleMultiblockBlock.AXIS_X));
        assertEquals(AxisMode.VALVE_OUTPUT, click(world, POS, item(), true, class_2350.field_11039).method_11654(SimpleMultiblockBlock.AXIS_X));
        assertEquals(AxisMode.SOLID, click(world, POS, item(), false, class_2350.field_11034).method_11654(SimpleMultiblockBlock.AXIS_X));
    }

    @Test
    void clickOnTheClientChangesNothing() {
        // The true argument makes a client world, and assertSame shows that the stored state
        // object is not replaced by either kind of click.
        class_1937 world = new class_1937(true);
        Tanks.place(world, Tanks.register("client_clicked_tank"), POS);
        class_2680 before = world.method_8320(POS);
        assertSame(before, click(world, POS, item(), false, class_2350.field_11036));
        assertSame(before, click(world, POS, item(), true, class_2350.field_11036));
    }

    @Test
    void axisModeMoves() {
        AxisMode[] modes = AxisMode.values();
        // Both arrays are in values() order. A plain click sends the first mode to TRANSLUCENT and
        // every other mode to SOLID. A sneaking click sends every mode to VALVE_INPUT except the
        // third, which goes to VALVE_OUTPUT. Reordering the enum constants changes what each
        // position checks.
        assertArrayEquals(new AxisMode[]{AxisMode.TRANSLUCENT, AxisMode.SOLID, AxisMode.SOLID, AxisMode.SOLID},
                List.of(modes).stream().map(AxisMode::onRightClick).toArray());
        assertArrayEquals(new AxisMode[]{AxisMode.VALVE_INPUT, AxisMode.VALVE_INPUT, AxisMode.VALVE_OUTPUT, AxisMode.VALVE_INPUT},
                List.of(modes).stream().map(AxisMode::onShiftRightClick).toArray());

        // The expected name holds the letter I, which Turkish-locale lower-casing turns into a
        // dotless i, so the name must not depend on the default locale. The finally block restores
        // the default locale for later tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("tr-TR"));
        try {
            assertEquals("valve_input", AxisMode.VALVE_INPUT.method_15434());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void outlineIsASlabOnEachSideWithoutTheSameBlock() {
        SimpleMultiblockBlock block = Tanks.register("outlined_tank");
        class_1937 world = new class_1937(false);
        Tanks.place(world, block, POS);
        class_265 lone = outline(block, world, POS);
        // A lone block gets all six side slabs, and the first box is the top one.
        assertEquals(6, lone.boxes().size());
        assertArrayEquals(TOP, lone.boxes().getFirst());

        // These two neighbours remove the TOP and EAST slabs, leaving four of the six.
        Tanks.place(world, block, POS.method_10084(), POS.method_10078());
        List<double[]> joined = outline(block, world, POS).boxes();
        assertEquals(4, joined.size());
        assertTrue(joined.stream().noneMatch(box -> Arrays.equals(box, TOP) || Arrays.equals(box, EAST)));

        // With these four added, a block covers every side, and no slab is left.
        Tanks.place(world, block, POS.method_10074(), POS.method_10095(), POS.method_10072(), POS.method_10067());
        assertTrue(outline(block, world, POS).boxes().isEmpty());
    }

    private static class_265 outline(SimpleMultiblockBlock block, class_1937 world, class_2338 pos) {
        // The outline is taken from the state stored in the world, with an empty class_3726
        // context.
        return block.method_9530(world.method_8320(pos), world, pos, new class_3726());
    }
}
