/*
 * Registers a model resolver that answers any id in this mod's namespace whose path starts with
 * multiblock_faces/ with a new MultiblockFaceBakedModel for that id.
 */
package dev.galacticraft.multiblocklib.client;

import dev.galacticraft.multiblocklib.MultiblockLib;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_2960;

public class MultiblocklibModelLoader implements ModelLoadingPlugin {
    public static final MultiblocklibModelLoader INSTANCE = new MultiblocklibModelLoader();

    @Override
    public void onInitializeModelLoader(ModelLoadingPlugin.Context pluginContext) {
        pluginContext.resolveModel().register(context -> {
            class_2960 id = context.id();
            if (id.method_12836().equals(MultiblockLib.MOD_ID) && id.method_12832().startsWith("multiblock_faces/")) {
                return new MultiblockFaceBakedModel(id);
            }
            // Null declines the id, leaving it to other resolvers and the normal model lookup.
            return null;
        });
    }
}
