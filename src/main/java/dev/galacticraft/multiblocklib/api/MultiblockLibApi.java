/*
 * Keeps a static registry of multiblock model definitions and their blocks. register builds a
 * MultiblockModelDefinition from the texture lists, creates and registers a SimpleMultiblockBlock
 * and its item, then files the definition under both a block and an item model ID and the block
 * under the block model ID. The lookup methods only read these three maps, so register has to run
 * before client code queries them, or the lookups find nothing.
 */
package dev.galacticraft.multiblocklib.api;

import dev.galacticraft.multiblocklib.Constant;
import dev.galacticraft.multiblocklib.MultiblockBlocks;
import dev.galacticraft.multiblocklib.MultiblockItems;
import dev.galacticraft.multiblocklib.MultiblockModelDefinition;
import dev.galacticraft.multiblocklib.SimpleMultiblockBlock;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

public class MultiblockLibApi {

    // Maps model IDs to their definitions
    private static final Map<class_2960, MultiblockModelDefinition> REGISTERED_MODELS = new HashMap<>();
    // Maps Block instance to Model ID
    private static final Map<class_2248, class_2960> BLOCK_TO_MODEL_ID = new HashMap<>();
    /**
     * Keyed by the block model ID rather than the base ID, so getRegisteredBlock expects the
     * "block/..." form.
     */
    private static final Map<class_2960, class_2248> REGISTERED_BLOCKS = new HashMap<>();

    /**
     * Registers a multiblock generator.
     *
     * @param name The ID string (e.g. "oil_tank").
     *             Its models are registered as "block/{name}" and "item/{name}".
     */
    public static <T extends CuboidMultiblock & CuboidMultiblockConfig> void register(
            String name,
            Class<T> blockClass,
            List<class_2960> opaqueFaceTextures,
            List<class_2960> opaqueEdgeTextures,
            List<class_2960> innerCornerOpaqueTextures,
            List<class_2960> outerCornerOpaqueTextures,
            List<class_2960> translucentFaceTextures,
            List<class_2960> translucentEdgeTextures,
            List<class_2960> innerCornerTranslucentTextures,
            List<class_2960> outerCornerTranslucentTextures,
            class_2960 inputValveTexture,
            class_2960 outputValveTexture) {

        // The definition below takes the lists in a different order than the parameters (faces
        // paired opaque then translucent, then edges), so a change to either signature must keep
        // the two orders matched.
        class_2960 baseId = Constant.id(name);

        // Construct Model Definition
        MultiblockModelDefinition definition = new MultiblockModelDefinition(
                opaqueFaceTextures,
                translucentFaceTextures,
                opaqueEdgeTextures,
                translucentEdgeTextures,
                innerCornerOpaqueTextures,
                outerCornerOpaqueTextures,
                innerCornerTranslucentTextures,
                outerCornerTranslucentTextures,
                inputValveTexture,
                outputValveTexture
        );

        // Example: name "oil_tank" gives a baseId whose namespace comes from Constant.id, then a
        // block model ID with path "block/oil_tank" and an item model ID with path
        // "item/oil_tank".
        class_2960 blockModelId = class_2960.method_60655(baseId.method_12836(), "block/" + baseId.method_12832());
        class_2960 itemModelId = class_2960.method_60655(baseId.method_12836(), "item/" + baseId.method_12832());
        // getFirst throws on an empty opaque face list, and because this runs before anything is
        // registered, such a failure leaves the maps untouched.
        class_2960 mainTexture = opaqueFaceTextures.getFirst();

        SimpleMultiblockBlock block = new SimpleMultiblockBlock(class_4970.class_2251.method_9630(class_2246.field_10033).method_31710(class_3620.field_16005).method_9632(2.0f).method_9626(class_2498.field_11533));

        MultiblockBlocks.registerBlock(baseId, block);
        MultiblockItems.registerBlockItem(baseId, block);

        // Store Data
        REGISTERED_MODELS.put(blockModelId, definition);
        // Both model IDs share one definition, so hasModel and getModelDefinition give the same
        // answer for the block and item forms.
        REGISTERED_MODELS.put(itemModelId, definition);
        // Each call creates a new block, so registering a name twice overwrites the model entries
        // and the REGISTERED_BLOCKS entry but leaves the earlier block here as an extra key.
        BLOCK_TO_MODEL_ID.put(block, blockModelId);
        REGISTERED_BLOCKS.put(blockModelId, block);
    }

    // --- Data Access ---

    public static boolean hasModel(class_2960 id) {
        return REGISTERED_MODELS.containsKey(id);
    }

    public static class_2248 getRegisteredBlock(class_2960 modelId) {
        return REGISTERED_BLOCKS.get(modelId);
    }

    public static MultiblockModelDefinition getModelDefinition(class_2960 id) {
        return REGISTERED_MODELS.get(id);
    }

    public static class_2960 getTexture(class_2960 id) {
        MultiblockModelDefinition def = REGISTERED_MODELS.get(id);
        // Gives the definition's first opaque face texture, or null when the ID is unknown or that
        // list is empty.
        if (def != null && !def.opaqueFaces().isEmpty()) {
            return def.opaqueFaces().getFirst();
        }
        return null;
    }

    public static Collection<class_2960> getAllModelIds() {
        // A live view of the keys, so later registrations show up in it; it holds the item IDs as
        // well as the block IDs.
        return REGISTERED_MODELS.keySet();
    }

    public static Collection<class_2960> getAllItemModelIds() {
        // Copies the keys whose path starts with "item/" into a new list; every one of them is
        // also in getAllModelIds.
        return REGISTERED_MODELS.keySet().stream()
                .filter(id -> id.method_12832().startsWith("item/"))
                .toList();
    }

    public static Collection<class_2248> getRegisteredBlocks() {
        // A live view holding one block per registered name.
        return REGISTERED_BLOCKS.values();
    }

    public static class_2960 getModelId(class_2248 block) {
        return BLOCK_TO_MODEL_ID.get(block);
    }
}
