/*
 * Maps multiblock ids to model definitions in one static HashMap. MultiblockType's constructor
 * fills it through register, and get and getAllTextureDependencies read it.
 */
package dev.galacticraft.multiblocklib.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * Registry for multiblock model definitions.
 */
public class MultiblockModelRegistry {
    private static final Map<class_2960, MultiblockModelDefinition> MODELS = new HashMap<>();

    /**
     * Registers a new multiblock model definition.
     *
     * @param id The multiblock ID.
     * @param def The model definition.
     */
    public static void register(class_2960 id, MultiblockModelDefinition def) {
        // Registering an id again replaces the earlier definition.
        MODELS.put(id, def);
    }

    /**
     * Returns null for an id that was never registered.
     */
    public static MultiblockModelDefinition get(class_2960 id) {
        return MODELS.get(id);
    }

    /**
     * Returns an empty immutable list for an unknown id. Otherwise it returns a new list with
     * every list entry followed by the two valve ids, and duplicates are kept.
     */
    public static Collection<class_2960> getAllTextureDependencies(class_2960 id) {
        MultiblockModelDefinition def = MODELS.get(id);
        if (def == null) return List.of();
        List<class_2960> list = new ArrayList<>();
        list.addAll(def.solidFaces());
        list.addAll(def.translucentFaces());
        list.addAll(def.solidEdges());
        list.addAll(def.translucentEdges());
        list.addAll(def.solidCorners());
        list.addAll(def.translucentCorners());
        list.add(def.valveInput());
        list.add(def.valveOutput());
        return list;
    }
}
