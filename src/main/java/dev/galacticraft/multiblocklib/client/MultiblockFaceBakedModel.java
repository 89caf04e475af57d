package dev.galacticraft.multiblocklib.client;

import dev.galacticraft.multiblocklib.api.MultiblockModelDefinition;
import dev.galacticraft.multiblocklib.api.MultiblockModelRegistry;
import dev.galacticraft.multiblocklib.block.MultiblockFaceBlock;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1100;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_7775;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

/**
 * Model for a {@link MultiblockFaceBlock}.
 * Every face of the cube gets a face sprite, plus edge and corner sprites
 * depending on whether the neighbouring blocks are of the same type.
 */
public class MultiblockFaceBakedModel implements class_1100, class_1087 {

    /**
     * Key looked up in MultiblockModelRegistry at bake time; the loader passes only ids it
     * matched.
     */
    private final class_2960 modelId;
    /**
     * Set by method_4753, so block, item and particle rendering all need baking to have run first.
     */
    private class_1058 particle;
    /**
     * Holds the keys "face", "edge" and "corner"; a later bake overwrites each list.
     */
    private final Map<String, List<class_1058>> layeredSprites = new HashMap<>();

    public MultiblockFaceBakedModel(class_2960 modelId) {
        this.modelId = modelId;
    }

    @Override
    public Collection<class_2960> method_4755() { return List.of(); }

    @Override
    public void method_45785(Function<class_2960, class_1100> resolver) {}

    @Override
    public @Nullable class_1087 method_4753(class_7775 baker, Function<class_4730, class_1058> spriteGetter, class_3665 state) {
        MultiblockModelDefinition def = MultiblockModelRegistry.get(modelId);

        // Cache lives for one bake, so an id listed several times costs one sprite lookup.
        Map<class_2960, class_1058> spriteCache = new HashMap<>();
        Function<class_2960, class_1058> getSprite = id -> spriteCache.computeIfAbsent(id, loc ->
                spriteGetter.apply(new class_4730(class_1059.field_5275, loc)));

        layeredSprites.put("face",   def.solidFaces().stream().map(getSprite).toList());
        layeredSprites.put("edge",   def.solidEdges().stream().map(getSprite).toList());
        layeredSprites.put("corner", def.solidCorners().stream().map(getSprite).toList());

        // The definition needs at least one face sprite; the first one also serves as particle and
        // as the fallback in pick.
        particle = layeredSprites.get("face").get(0);
        return this;
    }

    /**
     * With no list or an empty list for the key, the particle is used, so an empty edge or corner
     * list still draws a sprite.
     */
    private class_1058 pick(String key, class_5819 random) {
        List<class_1058> list = layeredSprites.get(key);
        return (list == null || list.isEmpty()) ? particle : list.get(random.method_43048(list.size()));
    }

    @Override
    public void emitBlockQuads(class_1920 level, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        QuadEmitter emitter = context.getEmitter();
        // One random is shared by every pick in this call, so sprite choice depends on the order
        // of picks.
        class_5819 random = randomSupplier.get();

        for (class_2350 face : class_2350.values()) {
            // Face: full coverage on the face
            emitter.square(face, 0, 0, 1, 1, 0)
                    .spriteBake(pick("face", random), 0)
                    .emit();

            // The four directions around this face, top first, clockwise as seen from inside
            class_2350[] dirs = getClockwiseDirs(face);

            // Edges: strip along each side whose neighbour is not of the same type
            for (class_2350 dir : dirs) {
                // The edge strip is the top eighth of the face (0.875 to 1), turned by the side's
                // index in dirs times 90 onto that side, so the third side gives 180, the bottom.
                if (!sameType(state, level.method_8320(pos.method_10093(dir)))) {
                    emitRotatedQuad(emitter, face, 0, 0.875f, 1, 1, pick("edge", random), getRotationFromDirs(face, dir));
                }
            }

            // Corners: small square where the two adjacent neighbours and the diagonal one disagree
            for (int i = 0; i < 4; i++) {
                class_2350 d1 = dirs[i];
                // The modulo wraps the last side back to the first, giving four corners from four
                // sides.
                class_2350 d2 = dirs[(i + 1) % 4];
                class_2338 p1 = pos.method_10093(d1);
                class_2338 p2 = pos.method_10093(d2);
                // The diagonal neighbour is one step along d1 then one along d2.
                class_2338 corner = p1.method_10093(d2);

                boolean m1 = sameType(state, level.method_8320(p1));
                boolean m2 = sameType(state, level.method_8320(p2));
                boolean mCorner = sameType(state, level.method_8320(corner));

                // A mixed case, with only one side connected, gets no corner quad. A corner quad
                // is 0.125 by 0.125 of the face.
                if (m1 && m2 && !mCorner) {
                    // Both sides connected, diagonal missing
                    emitRotatedQuad(emitter, face, 0, 0.875f, 0.125f, 1, pick("corner", random), i * 90);
                } else if (!m1 && !m2 && mCorner) {
                    // Neither side connected, diagonal present
                    emitRotatedQuad(emitter, face, 0, 0.875f, 0.125f, 1, pick("corner", random), i * 90);
                }
            }
        }
    }

    /**
     * The square is turned counter-clockwise about the face's centre, 90 degrees a step, and its
     * UVs with it: they are replaced per vertex by rotatedUVs, mapped into the sprite with
     * method_4580 and method_4570.
     */
    private void emitRotatedQuad(QuadEmitter emitter, class_2350 face, float minU, float minV, float maxU, float maxV, class_1058 sprite, int rotationDeg) {
        float[][] uvs = rotatedUVs(minU, minV, maxU, maxV, rotationDeg);
        float[] bounds = {minU, minV, maxU, maxV};
        for (int i = 0; i < (rotationDeg % 360 + 360) % 360 / 90; i++) {
            bounds = new float[]{1 - bounds[3], bounds[0], 1 - bounds[1], bounds[2]};
        }
        emitter.square(face, bounds[0], bounds[1], bounds[2], bounds[3], 0);

        for (int i = 0; i < 4; i++) {
            emitter.sprite(i, 0, sprite.method_4580(uvs[i][0]), sprite.method_4570(uvs[i][1]));
        }
        emitter.emit();
    }

    private float[][] rotatedUVs(float minU, float minV, float maxU, float maxV, int rotationDeg) {
        // {u, v} per vertex
        return switch ((rotationDeg % 360 + 360) % 360) {
            case 90  -> new float[][]{{minU, maxV}, {minU, minV}, {maxU, minV}, {maxU, maxV}};
            case 180 -> new float[][]{{maxU, maxV}, {minU, maxV}, {minU, minV}, {maxU, minV}};
            case 270 -> new float[][]{{maxU, minV}, {maxU, maxV}, {minU, maxV}, {minU, minV}};
            default  -> new float[][]{{minU, minV}, {maxU, minV}, {maxU, maxV}, {minU, maxV}};
        };
    }

    /**
     * The directions at the top, left, bottom and right of the face's square as the emitter lays
     * it out seen from outside: counter-clockwise from there, clockwise from inside the block.
     */
    private static class_2350[] getClockwiseDirs(class_2350 face) {
        return switch (face) {
            case field_11036 -> new class_2350[]{class_2350.field_11043, class_2350.field_11039, class_2350.field_11035, class_2350.field_11034};
            case field_11033 -> new class_2350[]{class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034};
            case field_11043 -> new class_2350[]{class_2350.field_11036, class_2350.field_11034, class_2350.field_11033, class_2350.field_11039};
            case field_11035 -> new class_2350[]{class_2350.field_11036, class_2350.field_11039, class_2350.field_11033, class_2350.field_11034};
            case field_11034 -> new class_2350[]{class_2350.field_11036, class_2350.field_11035, class_2350.field_11033, class_2350.field_11043};
            case field_11039 -> new class_2350[]{class_2350.field_11036, class_2350.field_11043, class_2350.field_11033, class_2350.field_11035};
        };
    }

    private int getRotationFromDirs(class_2350 face, class_2350 side) {
        class_2350[] clockwise = getClockwiseDirs(face);
        // A side not in the ring gives 0, the same as the first entry.
        for (int i = 0; i < 4; i++) if (clockwise[i] == side) return i * 90;
        return 0;
    }

    /**
     * Connection needs the same block and equal values of every per-direction property.
     */
    private boolean sameType(class_2680 first, class_2680 second) {
        if (!first.method_27852(second.method_26204())) return false;
        for (class_2350 dir : class_2350.values()) {
            if (first.method_11654(MultiblockFaceBlock.getPropertyFor(dir)) != second.method_11654(MultiblockFaceBlock.getPropertyFor(dir))) return false;
        }
        return true;
    }

    @Override
    public void emitItemQuads(class_1799 stack, Supplier<class_5819> rand, RenderContext ctx) {
        ctx.getEmitter()
                .square(class_2350.field_11035, 0, 0, 1, 1, 0)
                .spriteBake(particle, 0)
                .emit();
    }

    /**
     * No plain quads; all geometry comes from the emit methods.
     */
    @Override public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 side, class_5819 rand) { return List.of(); }
    @Override public boolean method_4708() { return true; }
    @Override public boolean method_4712() { return true; }
    @Override public boolean method_24304() { return true; }
    @Override public boolean method_4713() { return false; }
    @Override public class_1058 method_4711() { return particle; }
    @Override public class_809 method_4709() { return class_809.field_4301; }
    @Override public class_806 method_4710() { return class_806.field_4292; }
    @Override public boolean isVanillaAdapter() { return false; }
}
