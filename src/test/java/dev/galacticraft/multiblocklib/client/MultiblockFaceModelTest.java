/*
 * Checks the face model drawn for MultiblockType ids under multiblock_faces/. Constructing a type
 * must register it and its textures, and the plugin must resolve only that path in the library
 * namespace. The baked model must draw faces, edge strips and corners according to which
 * neighbours hold the face block. registerTypeAndLoadModels builds the type, runs client init and
 * loads the host once for all tests. The bare texture names given to the type come back as library
 * ids under block/.
 */
package dev.galacticraft.multiblocklib.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.galacticraft.multiblocklib.Constant;
import dev.galacticraft.multiblocklib.api.FaceRenderMode;
import dev.galacticraft.multiblocklib.api.MultiblockModelRegistry;
import dev.galacticraft.multiblocklib.api.MultiblockType;
import dev.galacticraft.multiblocklib.api.PersistentStorageMultiblock;
import dev.galacticraft.multiblocklib.block.MultiblockBlocks;
import dev.galacticraft.multiblocklib.block.MultiblockFaceBlock;
import dev.galacticraft.multiblocklib.items.MultiblockItems;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import host.Atlas;
import host.ModelHost;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4730;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MultiblockFaceModelTest {
    /**
     * In the library namespace and under multiblock_faces/, which is the one path the plugin
     * answers for.
     */
    private static final class_2960 ID = Constant.id("multiblock_faces/tank");
    private static final class_2338 POS = new class_2338(0, 64, 0);
    private static final class_2680 OPAQUE = MultiblockBlocks.MULTIBLOCK_FACE_BLOCK.method_9564();
    private static MultiblockType<Storage> type;
    private static ModelHost models;

    static class Storage extends PersistentStorageMultiblock<Object> {
    }

    @BeforeAll
    static void registerTypeAndLoadModels() {
        // The constructor alone registers the type. Its sizes are 3, 3, 3, then come the six
        // texture lists and the two valve names.
        type = new MultiblockType<>(ID, 3, 3, 3, Storage.class, List.of("face"), List.of("glass"), List.of("edge"),
                List.of("glass_edge"), List.of("corner"), List.of("glass_corner"), "valve_in", "valve_out");
        new MultiblocklibClient().onInitializeClient();
        models = ModelHost.load();
    }

    private static class_2960 texture(String name) {
        return Constant.id("block/" + name);
    }

    @Test
    void typeNamesItsTexturesAndRegistersItself() {
        // Dependencies follow the constructor's argument order, and each bare name becomes block/
        // plus the name in the library namespace.
        assertEquals(List.of(texture("face"), texture("glass"), texture("edge"), texture("glass_edge"), texture("corner"),
                texture("glass_corner"), texture("valve_in"), texture("valve_out")), MultiblockModelRegistry.getAllTextureDependencies(ID));
        assertSame(type, MultiblockType.get(ID));
        assertTrue(MultiblockType.isRegistered(ID) && MultiblockType.getAll().contains(type));
        // An unknown id gives an empty list, not null.
        assertTrue(MultiblockModelRegistry.getAllTextureDependencies(Constant.id("multiblock_faces/unknown")).isEmpty());
        assertFalse(MultiblockType.isRegistered(Constant.id("multiblock_faces/unknown")));
    }

    @Test
    void faceModelIsResolvedBakedAndDrawnWithEdgesAgainstOtherModes() {
        Atlas atlas = new Atlas();
        class_1087 model = bake(atlas);
        assertEquals(atlas.apply(new class_4730(class_1059.field_5275, texture("face"))), model.method_4711());

        class_1937 world = new class_1937(false);
        world.method_8652(POS, OPAQUE, 3);
        // A lone block draws 6 faces and 24 edges, four per face.
        assertEquals(Map.of("face", 6, "edge", 24), drawKinds(world, model, atlas));
        // The neighbour is the same block with only a different mode, and the edges facing it are
        // still drawn, so the count stays at 24.
        world.method_8652(POS.method_10078(), OPAQUE.method_11657(MultiblockFaceBlock.AXIS_X, FaceRenderMode.TRANSLUCENT), 3);
        assertEquals(Map.of("face", 6, "edge", 24), drawKinds(world, model, atlas));

        QuadEmitter emitter = new QuadEmitter();
        // The item draws a single quad with the face texture.
        model.emitItemQuads(new class_1799(MultiblockItems.MULTIBLOCK_FACE_BLOCK_ITEM), () -> bound -> 0, () -> emitter);
        assertEquals(1, emitter.quads().size());
        assertEquals(texture("face"), atlas.textureOf(emitter.quads().getFirst()));
    }

    @Test
    void edgeStripsAndCornersFollowTheNeighboursOfTheSameType() {
        Atlas atlas = new Atlas();
        class_1087 model = bake(atlas);
        class_1937 world = new class_1937(false);
        world.method_8652(POS, OPAQUE, 3);
        world.method_8652(POS.method_10078(), OPAQUE, 3);
        // A joined neighbour takes one edge from each of the four faces around the shared side, so
        // 24 − 4 = 20. Strips are 0.125 wide: 0 to 0.125 or 0.875 to 1.
        assertEquals(Map.of("face", 6, "edge", 20), drawKinds(world, model, atlas));
        // On the top, bottom and south faces the east side is at the square's right, on the north face at its left.
        List<Float> top = List.of(0f, 0.875f, 1f, 1f), bottom = List.of(0f, 0f, 1f, 0.125f);
        // What is left on a face whose right side is joined: the top strip, the bottom strip and
        // the left strip.
        Set<List<Float>> noRight = Set.of(top, bottom, List.of(0f, 0f, 0.125f, 1f));
        assertEquals(noRight, squares(world, model, atlas, "edge", class_2350.field_11036));
        assertEquals(noRight, squares(world, model, atlas, "edge", class_2350.field_11033));
        assertEquals(noRight, squares(world, model, atlas, "edge", class_2350.field_11035));
        // On the field_11043 face the joined side is the left, so the right strip 0.875 to 1 stays
        // instead.
        assertEquals(Set.of(top, bottom, List.of(0.875f, 0f, 1f, 1f)), squares(world, model, atlas, "edge", class_2350.field_11043));

        world.method_8652(POS.method_10095(), OPAQUE, 3);
        // A second neighbour removes four more edges, 20 − 4 = 16. The top and bottom faces touch
        // both joined sides, so each draws one corner square.
        assertEquals(Map.of("face", 6, "edge", 16, "corner", 2), drawKinds(world, model, atlas));
        // The north-east corner is at the top right of the top face and at the bottom right of the bottom face.
        assertEquals(Set.of(List.of(0.875f, 0.875f, 1f, 1f)), squares(world, model, atlas, "corner", class_2350.field_11036));
        assertEquals(Set.of(List.of(0.875f, 0f, 1f, 0.125f)), squares(world, model, atlas, "corner", class_2350.field_11033));

        class_1937 diagonal = new class_1937(false);
        diagonal.method_8652(POS, OPAQUE, 3);
        diagonal.method_8652(POS.method_10078().method_10095(), OPAQUE, 3);
        // A block sharing only a diagonal keeps all 24 edges, yet still adds 2 corner quads.
        assertEquals(Map.of("face", 6, "edge", 24, "corner", 2), drawKinds(diagonal, model, atlas));
    }

    @Test
    void idsOutsideMultiblockFacesAreLeftToOthers() {
        assertInstanceOf(MultiblockFaceBakedModel.class, models.resolve(ID));
        // A different path, or the same path in another namespace, gives null, so other loaders
        // can resolve those ids.
        assertNull(models.resolve(Constant.id("faces/tank")));
        assertNull(models.resolve(class_2960.method_60655("other", "multiblock_faces/tank")));
    }

    private static class_1087 bake(Atlas atlas) {
        class_1087 model = ModelHost.bake(models.resolve(ID), atlas);
        // isVanillaAdapter is false, so the model draws through its emit methods rather than plain
        // quad lists.
        assertFalse(model.isVanillaAdapter());
        return model;
    }

    /** The squares (left, bottom, right, top) of the quads of one kind drawn on one face. */
    private static Set<List<Float>> squares(class_1937 world, class_1087 model, Atlas atlas, String kind, class_2350 face) {
        // Each quad's (left, bottom, right, top) is collected into a set, so the result does not
        // depend on drawing order.
        return ModelHost.draw(model, world, world.method_8320(POS), POS).stream()
                .filter(quad -> quad.face() == face && atlas.textureOf(quad).equals(texture(kind)))
                .map(quad -> List.of(quad.left(), quad.bottom(), quad.right(), quad.top())).collect(Collectors.toSet());
    }

    private static Map<String, Integer> drawKinds(class_1937 world, class_1087 model, Atlas atlas) {
        Map<String, Integer> kinds = new TreeMap<>();
        for (QuadEmitter.Quad quad : ModelHost.draw(model, world, world.method_8320(POS), POS)) {
            // Unlike the model test's count, depth is not looked at here, so every face texture
            // quad counts as face.
            kinds.merge(atlas.textureOf(quad).method_12832().substring("block/".length()), 1, Integer::sum);
        }
        return kinds;
    }
}
