// Host side: the block atlas. Each texture asked for gets the next cell of a 16 by 16 grid, and the
// texture a quad shows is read back from where its uvs lie.
package host;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1058;
import net.minecraft.class_2960;
import net.minecraft.class_4730;

public final class Atlas implements Function<class_4730, class_1058> {
    private static final float CELL = 1 / 16f;

    private final List<class_2960> textures = new ArrayList<>();

    @Override
    public class_1058 apply(class_4730 id) {
        if (!textures.contains(id.texture())) {
            textures.add(id.texture());
        }
        int index = textures.indexOf(id.texture());
        float u = index % 16 * CELL;
        float v = index / 16 * CELL;
        return new class_1058(u, u + CELL, v, v + CELL);
    }

    /** The texture at the middle of the quad's uvs. */
    public class_2960 textureOf(QuadEmitter.Quad quad) {
        float u = (quad.u()[0] + quad.u()[1] + quad.u()[2] + quad.u()[3]) / 4;
        float v = (quad.v()[0] + quad.v()[1] + quad.v()[2] + quad.v()[3]) / 4;
        return textures.get((int) (v / CELL) * 16 + (int) (u / CELL));
    }
}
