/*
 * Connects registered multiblocks to model loading. It asks the loader for every registered model
 * ID, turns any ID the registry knows into a SimpleMultiblockUnbakedModel, and points every state
 * of each registered block at the model for that block's block model ID. The registry is read when
 * the loader initializes, so register must have run by then.
 */
package dev.galacticraft.multiblocklib.client;

import dev.galacticraft.multiblocklib.SimpleMultiblockUnbakedModel;
import dev.galacticraft.multiblocklib.api.MultiblockLibApi;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public class MultiblockModelPlugin implements ModelLoadingPlugin {
    public static final MultiblockModelPlugin INSTANCE = new MultiblockModelPlugin();

    @Override
    public void onInitializeModelLoader(ModelLoadingPlugin.Context pluginContext) {
        pluginContext.addModels(MultiblockLibApi.getAllModelIds());
        pluginContext.addModels(MultiblockLibApi.getAllItemModelIds());

        // Returning null leaves the ID to other resolvers.
        pluginContext.resolveModel().register(context -> {
            class_2960 id = context.id();

            if (MultiblockLibApi.hasModel(id)) {
                return new SimpleMultiblockUnbakedModel(id);
            }

            // Item fallback: item/xxx → block/xxx
            if (MultiblockLibApi.hasModel(itemToBlock(id))) {
                // Reached only for an ID that is not registered itself, such as "item/x" when
                // "block/x" is registered.
                return new SimpleMultiblockUnbakedModel(itemToBlock(id));
            }

            return null;
        });

        for (class_2248 block : MultiblockLibApi.getRegisteredBlocks()) {
            pluginContext.registerBlockStateResolver(block, blockContext -> {
                // Every state gets the same model built from the block's block model ID, so state
                // properties never change the model.
                for (class_2680 state : blockContext.block().method_9595().method_11662()) {
                    class_2960 id = MultiblockLibApi.getModelId(blockContext.block());
                    blockContext.setModel(state, new SimpleMultiblockUnbakedModel(id));
                }
            });
        }
    }

    private class_2960 itemToBlock(class_2960 id) {
        if (id.method_12832().startsWith("item/")) {
            // replace swaps every "item/" in the path, not just the prefix; "item/oil_tank"
            // becomes "block/oil_tank".
            return class_2960.method_60655(id.method_12836(), id.method_12832().replace("item/", "block/"));
        }
        return id;
    }
}
