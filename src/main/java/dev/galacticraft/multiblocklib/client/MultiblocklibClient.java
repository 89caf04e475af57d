/*
 * Client entry point that registers both model loading plugins and gives each registered
 * multiblock block a render layer through BlockRenderLayerMap.
 */
package dev.galacticraft.multiblocklib.client;

import dev.galacticraft.multiblocklib.api.MultiblockLibApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_1921;
import net.minecraft.class_2248;

public class MultiblocklibClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

        ModelLoadingPlugin.register(MultiblockModelPlugin.INSTANCE);
        ModelLoadingPlugin.register(MultiblocklibModelLoader.INSTANCE);



        // Only blocks registered before this runs get a layer.
        for (class_2248 block : MultiblockLibApi.getRegisteredBlocks()) {
            BlockRenderLayerMap.INSTANCE.putBlock(block, class_1921.method_23581());
        }

  }


}
