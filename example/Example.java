/*
 * Runs the mod the way a host does and prints what happens. The main entrypoints run first, then a
 * three-block tank is registered with one texture in each list, then the client and
 * data-generation entrypoints run with the same generator. It then loads the models and places
 * three tanks along x in a world where clicks take effect. It sneak-clicks the middle tank, and
 * for each block it bakes that state's model against one shared atlas and counts the drawn quads
 * by kind. The atlas is shared so that each quad's sprite can be mapped back to its texture id.
 */
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import dev.galacticraft.multiblocklib.Constant;
import dev.galacticraft.multiblocklib.SimpleMultiblockBlock;
import dev.galacticraft.multiblocklib.api.CuboidMultiblock;
import dev.galacticraft.multiblocklib.api.CuboidMultiblockConfig;
import dev.galacticraft.multiblocklib.api.MultiblockLibApi;
import host.Atlas;
import host.ModLoader;
import host.ModelHost;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1087;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3965;

/**
 * Does the host's part: loads the mod as the loader does, with a dependent mod's multiblock registered
 * before the client entrypoints run, then places a row of three of its blocks, turns the middle one's
 * z axis into a valve with a sneaking click, and draws each block.
 */
public class Example {
    /** The dependent mod's multiblock class; the library only takes it. */
    public static class Tank extends CuboidMultiblock implements CuboidMultiblockConfig {
        @Override public void tick() {}
        /**
         * Width 3 with height and depth 1 gives a 3×1×1 cuboid, the same extent as the row of
         * three tanks that main places along x.
         */
        @Override public int getWidth() { return 3; }
        @Override public int getHeight() { return 1; }
        @Override public int getDepth() { return 1; }
    }

    public static void main(String[] args) throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        ModLoader.run("main", generator).forEach(System.out::println);
        // The eight lists come in a fixed order: faces, edges, inner corners and outer corners,
        // then the same four for glass. They are followed by the single valve input and valve
        // output ids. Later lookups build their ids from the name "tank".
        MultiblockLibApi.register("tank", Tank.class, List.of(texture("tank_face")), List.of(texture("tank_edge")),
                List.of(texture("tank_inner_corner")), List.of(texture("tank_outer_corner")),
                List.of(texture("tank_glass")), List.of(texture("tank_glass_edge")),
                List.of(texture("tank_glass_inner_corner")), List.of(texture("tank_glass_outer_corner")),
                texture("tank_valve_input"), texture("tank_valve_output"));
        // Printed between the main and client runs, so the output shows which model ids exist
        // before the client entrypoints see them.
        System.out.println("registered: " + MultiblockLibApi.getAllModelIds());
        ModLoader.run("client", generator).forEach(System.out::println);
        ModLoader.run("fabric-datagen", generator).forEach(System.out::println);

        ModelHost models = ModelHost.load();
        Atlas atlas = new Atlas();
        // Registration keeps the block under the model id "block/" plus the name, so "tank" is
        // looked up as block/tank.
        class_2248 tank = MultiblockLibApi.getRegisteredBlock(Constant.id("block/tank"));
        // The false argument makes a world where clicks change the stored state; a world built
        // with true leaves it as it was.
        class_1937 world = new class_1937(false);
        for (int x = 0; x < 3; x++) {
            world.method_8652(new class_2338(x, 64, 0), tank.method_9605(new class_1750()), 3);
        }
        class_2338 middle = new class_2338(1, 64, 0);
        // The true argument makes the player sneak, so the click below uses the sneaking rule: a
        // fresh SOLID axis becomes VALVE_INPUT.
        class_1657 sneaking = new class_1657(new class_1799(new class_1792(new class_1792.class_1793())), true);
        // Clicking the field_11043 side turns only the middle block's z axis, so the two outer
        // blocks stay SOLID on every axis.
        world.method_8320(middle).use(world, middle, sneaking, new class_3965(class_2350.field_11043));

        for (int x = 0; x < 3; x++) {
            class_2338 pos = new class_2338(x, 64, 0);
            class_2680 state = world.method_8320(pos);
            class_1087 model = ModelHost.bake(models.stateModel(state), atlas);
            Map<String, Integer> counts = new TreeMap<>();
            for (QuadEmitter.Quad quad : ModelHost.draw(model, world, state, pos)) {
                // TreeMap keeps the kinds sorted by name, so each printed line lists them in the
                // same order.
                counts.merge(kind(atlas.textureOf(quad), quad), 1, Integer::sum);
            }
            // method_15434 gives the mode's lower-case name, for example valve_input for the
            // middle block after the click.
            System.out.println("block at x=" + x + " (z axis " + state.method_11654(SimpleMultiblockBlock.AXIS_Z).method_15434() + "): " + counts);
        }
    }

    private static class_2960 texture(String name) {
        // Every texture is in the example namespace under block/, so kind only has to look for
        // words in the path.
        return class_2960.method_60655("example", "block/" + name);
    }

    /** What a quad is, by the texture it shows and, for a face, its depth. */
    private static String kind(class_2960 texture, QuadEmitter.Quad quad) {
        String path = texture.method_12832();
        // A glass texture falls into the same kind as its solid one: tank_glass_outer_corner
        // counts as corner and tank_glass_edge as edge.
        if (path.contains("valve")) return "valve";
        if (path.contains("corner")) return "corner";
        if (path.contains("edge")) return "edge";
        // Only face and glass face textures reach here. Depth 1 is where the inner face is drawn,
        // so the same texture counts as inner there and as face at any other depth.
        return quad.depth() == 1 ? "inner" : "face";
    }
}
