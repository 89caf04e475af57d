// Host side of model loading and drawing: what the game does with the registered model loading plugins
// and with the models they give.
package host;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1087;
import net.minecraft.class_1100;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_5819;
import net.minecraft.class_7775;

public final class ModelHost implements ModelLoadingPlugin.Context {
    public static final List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

    private final Set<class_2960> models = new LinkedHashSet<>();
    private final Event<ModelLoadingPlugin.ModelResolver> resolvers = new Event<>();
    private final Map<class_2680, class_1100> stateModels = new HashMap<>();

    /** Loads models: runs every registered plugin. */
    public static ModelHost load() {
        ModelHost host = new ModelHost();
        PLUGINS.forEach(plugin -> plugin.onInitializeModelLoader(host));
        return host;
    }

    @Override
    public void addModels(Collection<? extends class_2960> ids) {
        models.addAll(ids);
    }

    @Override
    public Event<ModelLoadingPlugin.ModelResolver> resolveModel() {
        return resolvers;
    }

    @Override
    public void registerBlockStateResolver(class_2248 block, ModelLoadingPlugin.BlockStateResolver resolver) {
        resolver.resolveBlockStates(new ModelLoadingPlugin.BlockStateResolver.Context() {
            @Override
            public class_2248 block() {
                return block;
            }

            @Override
            public void setModel(class_2680 state, class_1100 model) {
                stateModels.put(state, model);
            }
        });
    }

    /** The ids the plugins added. */
    public Set<class_2960> models() {
        return models;
    }

    /** The model the first resolver gives for the id, or null when none knows it. */
    public class_1100 resolve(class_2960 id) {
        for (ModelLoadingPlugin.ModelResolver resolver : resolvers.listeners()) {
            class_1100 model = resolver.resolveModel(() -> id);
            if (model != null) {
                return model;
            }
        }
        return null;
    }

    /** The model a block-state resolver gave the state, or null. */
    public class_1100 stateModel(class_2680 state) {
        return stateModels.get(state);
    }

    public static class_1087 bake(class_1100 model, Atlas atlas) {
        return model.method_4753(new class_7775() {}, atlas, new class_3665() {});
    }

    /** Draws a block in a world, keeping the renderer's contract (see class_1087), and answers its quads. */
    public static List<QuadEmitter.Quad> draw(class_1087 model, class_1920 world, class_2680 state, class_2338 pos) {
        QuadEmitter emitter = new QuadEmitter();
        class_5819 random = new Random(pos.hashCode())::nextInt;
        if (model.isVanillaAdapter()) {
            class_1087.emitPlainQuads(model, state, random, () -> emitter);
        } else {
            model.emitBlockQuads(world, state, pos, () -> random, () -> emitter);
        }
        return emitter.quads();
    }

    /** Draws an item; a built-in model (method_4713) is left to the built-in item renderer, which draws nothing of it. */
    public static List<QuadEmitter.Quad> drawItem(class_1087 model, class_1799 stack) {
        if (model.method_4713()) {
            return List.of();
        }
        QuadEmitter emitter = new QuadEmitter();
        class_5819 random = new Random(0)::nextInt;
        model.emitItemQuads(stack, () -> random, () -> emitter);
        return emitter.quads();
    }
}
