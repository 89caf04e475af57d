/*
 * Checks the client side of a registered multiblock. Client init must add the model plugin and put
 * the block on the translucent layer, and the plugin must resolve the block and item model ids.
 * Baking must turn texture ids into atlas sprites, and the baked model must draw a block's quads
 * from its neighbours and axis modes. loadModels registers one block, runs client init and then
 * loads the host, in that order, and every test shares that block and host.
 */
package dev.galacticraft.multiblocklib;

import static dev.galacticraft.multiblocklib.Tanks.click;
import static dev.galacticraft.multiblocklib.Tanks.item;
import static dev.galacticraft.multiblocklib.Tanks.texture;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.galacticraft.multiblocklib.client.MultiblockModelPlugin;
import dev.galacticraft.multiblocklib.client.MultiblocklibClient;
import dev.galacticraft.multiblocklib.enums.AxisMode;
import dev.galacticraft.multiblocklib.enums.CornerType;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import host.Atlas;
import host.ModelHost;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4730;
import net.minecraft.class_777;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SimpleMultiblockModelTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);
    private static SimpleMultiblockBlock block;
    private static ModelHost models;

    @BeforeAll
    static void loadModels() {
        block = Tanks.register("model_tank");
        new MultiblocklibClient().onInitializeClient();
        models = ModelHost.load();
    }

    @Test
    void clientInitRegistersThePluginAndPutsBlocksOnTheTranslucentLayer() {
        assertTrue(ModelHost.PLUGINS.contains(MultiblockModelPlugin.INSTANCE));
        // The render layer map must answer, for this block, the same object that
        // class_1921.method_23581 gives.
        assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.get(block));
    }

    @Test
    void pluginResolvesRegisteredIdsAndGivesEveryStateTheBlocksModel() {
        class_2960 blockModel = Constant.id("block/model_tank");
        class_2960 itemModel = Constant.id("item/model_tank");
        assertTrue(models.models().containsAll(List.of(blockModel, itemModel)));
        assertInstanceOf(SimpleMultiblockUnbakedModel.class, models.resolve(blockModel));
        assertInstanceOf(SimpleMultiblockUnbakedModel.class, models.resolve(itemModel));
        // Unknown ids under either prefix give null, so the plugin answers only registered names.
        assertNull(models.resolve(Constant.id("block/unknown")));
        assertNull(models.resolve(Constant.id("item/unknown")));
        // Three axis properties of four modes each give 4 × 4 × 4 = 64 states, and every one of
        // them must get a model.
        assertEquals(64, block.method_9595().method_11662().size());
        block.method_9595().method_11662().forEach(state -> assertNotNull(models.stateModel(state)));
    }

    @Test
    void bakingTurnsTexturesIntoAtlasSprites() {
        Atlas atlas = new Atlas();
        class_1087 model = ModelHost.bake(models.resolve(Constant.id("block/model_tank")), atlas);
        // The model's method_4711 sprite is the first face texture looked up in the block atlas.
        assertEquals(atlas.apply(new class_4730(class_1059.field_5275, texture("face"))), model.method_4711());

        class_2680 state = block.method_9564().method_11657(SimpleMultiblockBlock.AXIS_Y, AxisMode.TRANSLUCENT);
        // With no side given, the model answers six quads indexed by direction ordinal. Only the
        // field_11036 quad takes the glass sprite, because only the y axis is TRANSLUCENT here.
        List<class_777> quads = model.method_4707(state, null, bound -> 0);
        assertEquals(6, quads.size());
        assertEquals(atlas.apply(new class_4730(class_1059.field_5275, texture("glass"))), quads.get(class_2350.field_11036.ordinal()).sprite());
        assertEquals(model.method_4711(), quads.get(class_2350.field_11043.ordinal()).sprite());
        // With a null state every quad uses the face sprite.
        assertTrue(model.method_4707(null, null, bound -> 0).stream().allMatch(quad -> quad.sprite().equals(model.method_4711())));
        // All quads come with the null side, so asking for a single side gives none.
        assertTrue(model.method_4707(state, class_2350.field_11036, bound -> 0).isEmpty());

        class_1087 item = ModelHost.bake(models.resolve(Constant.id("item/model_tank")), atlas);
        // The item model is drawn from a stack of the registered item and gives six quads.
        assertEquals(6, ModelHost.drawItem(item, new class_1799(class_7923.field_41178.get(Constant.id("model_tank")))).size());
    }

    @Test
    void loneBlockIsDrawnWholeAndABlockInsideAStructureNotAtAll() {
        class_1937 world = new class_1937(false);
        Tanks.place(world, block, POS);
        // A lone block draws 6 outer faces, 6 inner faces at depth 1, and 48 edge and 48
        // inner-corner quads, which is eight of each per face.
        assertEquals(Map.of("face", 6, "inner", 6, "edge", 48, "inner_corner", 48), drawKinds(world, POS));

        // Fills the 3×3×3 cube around POS, so every neighbour is the same block and POS draws
        // nothing.
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    Tanks.place(world, block, new class_2338(x, 64 + y, z));
                }
            }
        }
        assertEquals(Map.of(), drawKinds(world, POS));
    }

    @Test
    void edgeWhereTheNeighbourDiffersOnTheFacesAxis() {
        class_1937 world = new class_1937(false);
        class_2338 east = POS.method_10078();
        Tanks.place(world, block, POS, east);
        // The plain click turns the neighbour's y axis to TRANSLUCENT. The field_11036 face toward
        // it keeps its edge because the modes differ on that face's axis. The field_11043 face
        // toward it loses the edge because both z modes are still SOLID. Toward field_11039 there
        // is no neighbour, so the edge is drawn.
        click(world, east, item(), false, class_2350.field_11036);
        class_2680 state = world.method_8320(POS);
        assertTrue(SimpleMultiblockBakedModel.shouldRenderEdge(world, POS, class_2350.field_11036, class_2350.field_11034, state));
        assertFalse(SimpleMultiblockBakedModel.shouldRenderEdge(world, POS, class_2350.field_11043, class_2350.field_11034, state));
        assertTrue(SimpleMultiblockBakedModel.shouldRenderEdge(world, POS, class_2350.field_11043, class_2350.field_11039, state));
    }

    @Test
    void outerCornerWhereBothSidesJoinInnerWhereNeither() {
        class_1937 world = new class_1937(false);
        // The corner on the up face between two joined sides is OUTER, between one joined and one
        // open side it is NONE, and between two open sides it is INNER.
        Tanks.place(world, block, POS, POS.method_10078(), POS.method_10072());
        class_2680 state = world.method_8320(POS);
        class_2350 up = class_2350.field_11036;
        assertEquals(CornerType.OUTER, SimpleMultiblockBakedModel.shouldRenderCorner(world, POS, up, class_2350.field_11035, class_2350.field_11034, state));
        assertEquals(CornerType.NONE, SimpleMultiblockBakedModel.shouldRenderCorner(world, POS, up, class_2350.field_11043, class_2350.field_11034, state));
        assertEquals(CornerType.INNER, SimpleMultiblockBakedModel.shouldRenderCorner(world, POS, up, class_2350.field_11043, class_2350.field_11039, state));
    }

    @Test
    void valveAxisIsDrawnAsAFramedValve() {
        class_1937 world = new class_1937(false);
        Tanks.place(world, block, POS);
        // The sneaking click turns the x axis from SOLID to VALVE_INPUT, so that axis is drawn
        // with the valve_in texture.
        click(world, POS, item(), true, class_2350.field_11034);
        Atlas atlas = new Atlas();
        List<QuadEmitter.Quad> quads = draw(world, POS, atlas);
        List<QuadEmitter.Quad> valve = quads.stream().filter(quad -> atlas.textureOf(quad).equals(texture("valve_in"))).toList();
        assertEquals(20, valve.size());
        // The plate sits at depth -1/16, the side away from the inner faces at depth 1. One of its
        // quads on the field_11034 face spans 0.25 to 0.75.
        assertTrue(valve.stream().anyMatch(quad -> quad.face() == class_2350.field_11034 && quad.left() == 0.25f && quad.top() == 0.75f && quad.depth() == -1 / 16f));
        // No edge quads are drawn at depth 0 on the valve face, so the valve takes the place of
        // that face's edges.
        assertTrue(quads.stream().noneMatch(quad -> quad.face() == class_2350.field_11034 && quad.depth() == 0 && atlas.textureOf(quad).method_12832().contains("edge")));

        // A north valve alone (the south face is hidden by a neighbour): its downward rim closes the plate, z from -1/16 to 0.
        class_1937 north = new class_1937(false);
        Tanks.place(north, block, POS, POS.method_10072());
        click(north, POS, item(), true, class_2350.field_11043);
        assertEquals(List.of(List.of(-1 / 16f, 0f)), draw(north, POS, atlas).stream()
                .filter(quad -> quad.face() == class_2350.field_11033 && atlas.textureOf(quad).equals(texture("valve_in")))
                .map(quad -> List.of(quad.bottom(), quad.top())).toList());
    }

    private static List<QuadEmitter.Quad> draw(class_1937 world, class_2338 pos, Atlas atlas) {
        class_2680 state = world.method_8320(pos);
        // Each call bakes the state's model again against the given atlas, so textureOf on that
        // atlas can map the quads back.
        return ModelHost.draw(ModelHost.bake(models.stateModel(state), atlas), world, state, pos);
    }

    /** How many quads of each kind, by the texture each shows; a face texture at depth 1 is the inner face. */
    private static Map<String, Integer> drawKinds(class_1937 world, class_2338 pos) {
        Atlas atlas = new Atlas();
        Map<String, Integer> kinds = new TreeMap<>();
        for (QuadEmitter.Quad quad : draw(world, pos, atlas)) {
            // Stripping block/ leaves bare texture names such as inner_corner as the keys.
            String kind = atlas.textureOf(quad).method_12832().substring("block/".length());
            kinds.merge(kind.equals("face") && quad.depth() == 1 ? "inner" : kind, 1, Integer::sum);
        }
        return kinds;
    }
}
