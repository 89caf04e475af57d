/*
 * Describes one multiblock kind: its id, its maximum X, Y and Z extents, the
 * PersistentStorageMultiblock subclass that holds its data, and texture ids for faces, edges,
 * corners and valves. The constructor turns plain texture paths into class_2960 values under the
 * id's namespace. It then registers a matching MultiblockModelDefinition with
 * MultiblockModelRegistry and adds itself to the static TYPES map. Constructing an instance is
 * therefore what makes the type reachable through get, getAll and isRegistered.
 */
package dev.galacticraft.multiblocklib.api;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * A registered type of multiblock.
 *
 * @param <T> The type of the block's internal data.
 */
public class MultiblockType<T extends PersistentStorageMultiblock<?>> {
    /**
     * Keyed by id, so a later type with the same id replaces the earlier one here, just as it does
     * in MultiblockModelRegistry.
     */
    private static final Map<class_2960, MultiblockType<?>> TYPES = new HashMap<>();

    private final class_2960 id;
    private final int maxX, maxY, maxZ;
    private final Class<T> type;

    private final List<class_2960> solidFaces;
    private final List<class_2960> translucentFaces;
    private final List<class_2960> solidEdges;
    private final List<class_2960> translucentEdges;
    private final List<class_2960> solidCorners;
    private final List<class_2960> translucentCorners;
    private final class_2960 valveInput;
    private final class_2960 valveOutput;

    public MultiblockType(
            class_2960 id,
            int maxX, int maxY, int maxZ,
            Class<T> type,
            List<String> solidFaces,
            List<String> translucentFaces,
            List<String> solidEdges,
            List<String> translucentEdges,
            List<String> solidCorners,
            List<String> translucentCorners,
            String valveInput,
            String valveOutput
    ) {
        this.id = id;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        this.type = type;

        // Every texture goes into the id's own namespace with a "block/" prefix on its path, so a
        // path "tank_face" becomes path "block/tank_face" in namespace ns.
        String ns = id.method_12836();
        this.solidFaces = toTextures(ns, solidFaces);
        this.translucentFaces = toTextures(ns, translucentFaces);
        this.solidEdges = toTextures(ns, solidEdges);
        this.translucentEdges = toTextures(ns, translucentEdges);
        this.solidCorners = toTextures(ns, solidCorners);
        this.translucentCorners = toTextures(ns, translucentCorners);
        this.valveInput = class_2960.method_60655(ns, "block/" + valveInput);
        this.valveOutput = class_2960.method_60655(ns, "block/" + valveOutput);

        // Register with the model registry
        MultiblockModelRegistry.register(id, new MultiblockModelDefinition(
                this.solidFaces,
                this.translucentFaces,
                this.solidEdges,
                this.translucentEdges,
                this.solidCorners,
                this.translucentCorners,
                this.valveInput,
                this.valveOutput
        ));

        // This runs last, after every field is assigned, so a type enters the lookup map only once
        // it is fully built.
        TYPES.put(id, this);
    }

    /**
     * Stream.toList yields an unmodifiable list that keeps the input order, so callers of the list
     * getters cannot change these lists.
     */
    private static List<class_2960> toTextures(String ns, List<String> paths) {
        return paths.stream().map(p -> class_2960.method_60655(ns, "block/" + p)).toList();
    }

    public class_2960 getId() {
        return id;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getMaxZ() {
        return maxZ;
    }

    public Class<T> getType() {
        return type;
    }

    public List<class_2960> getSolidFaces() {
        return solidFaces;
    }

    public List<class_2960> getTranslucentFaces() {
        return translucentFaces;
    }

    public List<class_2960> getSolidEdges() {
        return solidEdges;
    }

    public List<class_2960> getTranslucentEdges() {
        return translucentEdges;
    }

    public List<class_2960> getSolidCorners() {
        return solidCorners;
    }

    public List<class_2960> getTranslucentCorners() {
        return translucentCorners;
    }

    public class_2960 getValveInput() {
        return valveInput;
    }

    public class_2960 getValveOutput() {
        return valveOutput;
    }

    /**
     * Returns the live values view of TYPES, so types constructed later also appear in it.
     */
    public static Collection<MultiblockType<?>> getAll() {
        return TYPES.values();
    }

    public static MultiblockType<?> get(class_2960 id) {
        return TYPES.get(id);
    }

    public static boolean isRegistered(class_2960 id) {
        return TYPES.containsKey(id);
    }
}
