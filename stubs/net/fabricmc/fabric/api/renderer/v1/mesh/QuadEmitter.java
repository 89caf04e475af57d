// Stand-in for the renderer API's quad emitter: it records each quad emitted (its face, square bounds
// and depth, and the u and v of its four vertices) so a host can read what was drawn.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1058;
import net.minecraft.class_2350;
import net.minecraft.class_777;

public class QuadEmitter {
    public record Quad(class_2350 face, float left, float bottom, float right, float top, float depth, float[] u, float[] v) {
    }

    private final List<Quad> quads = new ArrayList<>();
    private class_2350 face;
    private float left, bottom, right, top, depth;
    private float[] u = new float[4];
    private float[] v = new float[4];

    public QuadEmitter square(class_2350 face, float left, float bottom, float right, float top, float depth) {
        this.face = face;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
        this.depth = depth;
        return this;
    }

    public QuadEmitter uv(int vertex, float u, float v) {
        this.u[vertex] = u;
        this.v[vertex] = v;
        return this;
    }

    public QuadEmitter sprite(int vertex, int spriteIndex, float u, float v) {
        return uv(vertex, u, v);
    }

    /** Spreads the sprite over the quad, corner to corner. */
    public QuadEmitter spriteBake(class_1058 sprite, int flags) {
        return uv(0, sprite.method_4594(), sprite.method_4593()).uv(1, sprite.method_4577(), sprite.method_4593())
                .uv(2, sprite.method_4577(), sprite.method_4575()).uv(3, sprite.method_4594(), sprite.method_4575());
    }

    public QuadEmitter color(int c0, int c1, int c2, int c3) {
        return this;
    }

    public QuadEmitter cullFace(class_2350 face) {
        return this;
    }

    public QuadEmitter nominalFace(class_2350 face) {
        return this;
    }

    /** Host side: takes a plain baked quad, a whole face. */
    public QuadEmitter fromVanilla(class_777 quad) {
        return square(quad.face(), 0, 0, 1, 1, 0).spriteBake(quad.sprite(), 0);
    }

    public QuadEmitter emit() {
        quads.add(new Quad(face, left, bottom, right, top, depth, u, v));
        u = new float[4];
        v = new float[4];
        return this;
    }

    /** Host side: the quads emitted so far. */
    public List<Quad> quads() {
        return quads;
    }
}
