// Stand-in for the game's baked model, with the renderer API's methods. The host draws a model whose
// isVanillaAdapter() answers true from method_4707's quads, and calls emitBlockQuads / emitItemQuads
// only on one that answers false; their defaults emit the plain quads, as the renderer does.
package net.minecraft;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;

public interface class_1087 {
    List<class_777> method_4707(class_2680 state, class_2350 side, class_5819 random);

    boolean method_4708();

    boolean method_4712();

    boolean method_24304();

    boolean method_4713();

    class_1058 method_4711();

    class_809 method_4709();

    class_806 method_4710();

    default boolean isVanillaAdapter() {
        return true;
    }

    default void emitBlockQuads(class_1920 view, class_2680 state, class_2338 pos, Supplier<class_5819> random, RenderContext context) {
        emitPlainQuads(this, state, random.get(), context);
    }

    default void emitItemQuads(class_1799 stack, Supplier<class_5819> random, RenderContext context) {
        emitPlainQuads(this, null, random.get(), context);
    }

    /** Host side: emits the model's plain quads of every side and of none; a null state is the item. */
    static void emitPlainQuads(class_1087 model, class_2680 state, class_5819 random, RenderContext context) {
        Stream.concat(Stream.of((class_2350) null), Arrays.stream(class_2350.values()))
                .flatMap(side -> model.method_4707(state, side, random).stream())
                .forEach(quad -> context.getEmitter().fromVanilla(quad).emit());
    }
}
