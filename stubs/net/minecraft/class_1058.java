// Stand-in for the game's sprite: its place on the block atlas, as u and v bounds.
package net.minecraft;

public record class_1058(float minU, float maxU, float minV, float maxV) {
    public float method_4594() {
        return minU;
    }

    public float method_4577() {
        return maxU;
    }

    public float method_4593() {
        return minV;
    }

    public float method_4575() {
        return maxV;
    }

    /** The u at a fraction (0 to 1) across the sprite. */
    public float method_4580(float fraction) {
        return minU + (maxU - minU) * fraction;
    }

    public float method_4570(float fraction) {
        return minV + (maxV - minV) * fraction;
    }
}
