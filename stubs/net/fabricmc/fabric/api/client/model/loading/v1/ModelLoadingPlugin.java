// Stand-in for the loader API's model loading plugin, with its model and block-state resolvers. The host
// (host.ModelHost) runs each registered plugin when models load.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.Collection;

import host.ModelHost;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1100;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public interface ModelLoadingPlugin {
    static void register(ModelLoadingPlugin plugin) {
        ModelHost.PLUGINS.add(plugin);
    }

    void onInitializeModelLoader(Context context);

    interface Context {
        void addModels(Collection<? extends class_2960> ids);

        Event<ModelResolver> resolveModel();

        void registerBlockStateResolver(class_2248 block, BlockStateResolver resolver);
    }

    interface ModelResolver {
        /** The model for the id, or null to leave it to others. */
        class_1100 resolveModel(Context context);

        interface Context {
            class_2960 id();
        }
    }

    interface BlockStateResolver {
        void resolveBlockStates(Context context);

        interface Context {
            class_2248 block();

            void setModel(class_2680 state, class_1100 model);
        }
    }
}
