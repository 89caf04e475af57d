package dev.galacticraft.multiblocklib;

import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1058;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3665;
import net.minecraft.class_777;
import net.minecraft.class_783;
import net.minecraft.class_787;
import net.minecraft.class_796;

import org.joml.Vector3f;

public class QuadHelper {
    /**
     * One class_796 instance is shared by every createQuad call.
     */
    private static final class_796 FACE_BAKERY = new class_796();

    /**
     * Bakes the dir face of a full 0..16 box, with UVs covering 0..16 and UV rotation 0. No
     * element rotation is applied.
     */
    public static class_777 createQuad(class_2350 dir, class_1058 sprite, class_3665 modelState) {
        Vector3f from = new Vector3f(0, 0, 0);
        Vector3f to = new Vector3f(16, 16, 16);
        class_787 uv = new class_787(new float[]{0, 0, 16, 16}, 0);
        class_783 face = new class_783(dir, -1, "", uv);
        return FACE_BAKERY.method_3468(from, to, face, sprite, dir, modelState, null, true);
    }

    /**
     * The switch has no default, so it must name every class_2350 constant. Each face returns the
     * four constants outside its own pair (11036/11033, 11043/11035, 11034/11039).
     */
    public static List<class_2350> getEdgesForFace(class_2350 face) {
        return switch (face) {
            case field_11036, field_11033 -> List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039);
            case field_11043, field_11035 -> List.of(class_2350.field_11036, class_2350.field_11033, class_2350.field_11034, class_2350.field_11039);
            case field_11034, field_11039 -> List.of(class_2350.field_11036, class_2350.field_11033, class_2350.field_11043, class_2350.field_11035);
        };
    }

    /**
     * Returns false only when the neighbour one step toward face has the same block as state. A
     * run of identical blocks therefore hides the faces between them.
     */
    public static boolean shouldRenderInnerFace(class_1920 world, class_2338 pos, class_2350 face, class_2680 state) {
        class_2338 neighborPos = pos.method_10093(face);
        class_2680 neighborState = world.method_8320(neighborPos);
        return !state.method_27852(neighborState.method_26204());
    }

    /**
     * The square is placed on the opposite face at depth 1, so it lies in face's plane but points
     * into the block. Its cull face is null, so neighbours never cull it.
     */
    public static void emitInnerFaceQuad(QuadEmitter emitter, class_2350 face, class_1058 sprite) {
        emitter.square(face.method_10153(), 0f, 0f, 1f, 1f, 1f);
        emitter.cullFace(null);
        emitter.nominalFace(face.method_10153());

        float u0 = sprite.method_4594();
        float u1 = sprite.method_4577();
        float v0 = sprite.method_4593();
        float v1 = sprite.method_4575();

        // These v values are flipped relative to emitFaceQuad. For example, vertex 0 gets (u0, v1)
        // instead of (u0, v0).
        emitter.uv(3, u0, v0);
        emitter.uv(2, u1, v0);
        emitter.uv(1, u1, v1);
        emitter.uv(0, u0, v1);

        // -1 is 0xFFFFFFFF, so every vertex is full white and the sprite is left untinted.
        emitter.color(-1, -1, -1, -1);
        emitter.emit();
    }

    public static void emitInnerOverlayQuad(QuadEmitter emitter, class_2350 face, class_1058 sprite, int rotationDegrees) {
        emitter.square(face.method_10153(), 0f, 0f, 1f, 1f, 1f);
        emitter.cullFace(null);
        emitter.nominalFace(face.method_10153());

        float[] u = {0, 0, 1, 1};
        float[] v = {0, 1, 1, 0};
        // Each step moves every UV one vertex forward (new u[1] = old u[0], new u[0] = old u[3]).
        // For 90, u becomes {1,0,0,1} and v becomes {0,0,1,1}. Integer division means 45 gives 0
        // steps and 450 gives 1. Negative angles give a negative count, so they never rotate.
        for (int i = 0; i < (rotationDegrees / 90) % 4; i++) {
            float tmpU = u[0];
            float tmpV = v[0];
            u[0] = u[3]; v[0] = v[3];
            u[3] = u[2]; v[3] = v[2];
            u[2] = u[1]; v[2] = v[1];
            u[1] = tmpU; v[1] = tmpV;
        }

        // Vertices take the UVs in reverse order (u[0] goes to vertex 3), matching
        // emitInnerFaceQuad's reversed corner order.
        emitter.sprite(3, 0, sprite.method_4580(u[0]), sprite.method_4570(v[0]));
        emitter.sprite(2, 0, sprite.method_4580(u[1]), sprite.method_4570(v[1]));
        emitter.sprite(1, 0, sprite.method_4580(u[2]), sprite.method_4570(v[2]));
        emitter.sprite(0, 0, sprite.method_4580(u[3]), sprite.method_4570(v[3]));

        emitter.color(-1, -1, -1, -1);
        emitter.emit();
    }

    /**
     * Each pair holds two constants from the face's edge list. The switch has no default, so every
     * class_2350 constant needs a case. Order inside a pair matters: rotationFor reads only the
     * first element.
     */
    public static List<class_2350[]> getCornersForFace(class_2350 face) {
        return switch (face) {
            case field_11036 -> List.of(
                    new class_2350[]{class_2350.field_11034, class_2350.field_11043},
                    new class_2350[]{class_2350.field_11043, class_2350.field_11039},
                    new class_2350[]{class_2350.field_11035, class_2350.field_11034},
                    new class_2350[]{class_2350.field_11039, class_2350.field_11035}
            );
            case field_11033 -> List.of(
                    new class_2350[]{class_2350.field_11043, class_2350.field_11034},
                    new class_2350[]{class_2350.field_11039, class_2350.field_11043},
                    new class_2350[]{class_2350.field_11034, class_2350.field_11035},
                    new class_2350[]{class_2350.field_11035, class_2350.field_11039}
            );
            case field_11043 -> List.of(
                    new class_2350[]{class_2350.field_11036, class_2350.field_11034},
                    new class_2350[]{class_2350.field_11039, class_2350.field_11036},
                    new class_2350[]{class_2350.field_11034, class_2350.field_11033},
                    new class_2350[]{class_2350.field_11033, class_2350.field_11039}
            );
            case field_11035 -> List.of(
                    new class_2350[]{class_2350.field_11034, class_2350.field_11036},
                    new class_2350[]{class_2350.field_11036, class_2350.field_11039},
                    new class_2350[]{class_2350.field_11033, class_2350.field_11034},
                    new class_2350[]{class_2350.field_11039, class_2350.field_11033}
            );
            case field_11034 -> List.of(
                    new class_2350[]{class_2350.field_11043, class_2350.field_11036},
                    new class_2350[]{class_2350.field_11036, class_2350.field_11035},
                    new class_2350[]{class_2350.field_11033, class_2350.field_11043},
                    new class_2350[]{class_2350.field_11035, class_2350.field_11033}
            );
            case field_11039 -> List.of(
                    new class_2350[]{class_2350.field_11036, class_2350.field_11043},
                    new class_2350[]{class_2350.field_11035, class_2350.field_11036},
                    new class_2350[]{class_2350.field_11043, class_2350.field_11033},
                    new class_2350[]{class_2350.field_11033, class_2350.field_11035}
            );
        };
    }

    /**
     * The inner flag changes results only for field_11036 and field_11033. For those two faces the
     * inner angle is the outer angle plus 180. For example, face 11036 with edge 11043 gives 0
     * outer and 180 inner. Any edge equal to the face or its pair falls to default and gets 0.
     */
    public static int rotationFor(class_2350 face, class_2350 edge, boolean inner) {
        if (inner) {
            if (face == class_2350.field_11036) {
                return switch (edge) {
                    case field_11043 -> 180;
                    case field_11035 -> 0;
                    case field_11034 -> 90;
                    case field_11039 -> 270;
                    default -> 0;
                };
            }
            if (face == class_2350.field_11033) {
                return switch (edge) {
                    case field_11043 -> 0;
                    case field_11035 -> 180;
                    case field_11034 -> 90;
                    case field_11039 -> 270;
                    default -> 0;
                };
            }
        }

        // This switch has no default, so a new class_2350 constant would have to be added here.
        return switch (face) {
            case field_11036 -> switch (edge) {
                case field_11043 -> 0;
                case field_11035 -> 180;
                case field_11034 -> 270;
                case field_11039 -> 90;
                default -> 0;
            };
            case field_11033 -> switch (edge) {
                case field_11043 -> 180;
                case field_11035 -> 0;
                case field_11034 -> 270;
                case field_11039 -> 90;
                default -> 0;
            };
            case field_11043 -> switch (edge) {
                case field_11036 -> 0;
                case field_11033 -> 180;
                case field_11034 -> 90;
                case field_11039 -> 270;
                default -> 0;
            };
            case field_11035 -> switch (edge) {
                case field_11036 -> 0;
                case field_11033 -> 180;
                case field_11034 -> 270;
                case field_11039 -> 90;
                default -> 0;
            };
            case field_11034 -> switch (edge) {
                case field_11036 -> 0;
                case field_11033 -> 180;
                case field_11043 -> 270;
                case field_11035 -> 90;
                default -> 0;
            };
            case field_11039 -> switch (edge) {
                case field_11036 -> 0;
                case field_11033 -> 180;
                case field_11043 -> 90;
                case field_11035 -> 270;
                default -> 0;
            };
        };
    }

    /**
     * Only corner[0] is used, so swapping a pair's order changes the result. A null array throws,
     * and an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static int rotationFor(class_2350 face, class_2350[] corner, boolean inner) {
        return rotationFor(face, corner[0], inner);
    }

    /**
     * A full square is drawn at depth 0, on the block surface. No cull face is set here.
     */
    public static void emitFaceQuad(QuadEmitter emitter, class_2350 face, class_1058 sprite) {
        emitter.square(face, 0f, 0f, 1f, 1f, 0f);
        float u0 = sprite.method_4594();
        float u1 = sprite.method_4577();
        float v0 = sprite.method_4593();
        float v1 = sprite.method_4575();
        emitter.uv(0, u0, v0);
        emitter.uv(1, u1, v0);
        emitter.uv(2, u1, v1);
        emitter.uv(3, u0, v1);
        emitter.color(-1, -1, -1, -1);
        emitter.emit();
    }

    public static void emitOverlayQuad(QuadEmitter emitter, class_2350 face, class_1058 sprite, int rotationDegrees) {
        emitter.square(face, 0f, 0f, 1f, 1f, 0f);

        float[] u = {0, 0, 1, 1};
        float[] v = {0, 1, 1, 0};

        // This uses the same rotation step as emitInnerOverlayQuad, including the 45-degree and
        // negative-angle behaviour.
        for (int i = 0; i < (rotationDegrees / 90) % 4; i++) {
            float tmpU = u[0];
            float tmpV = v[0];
            u[0] = u[3]; v[0] = v[3];
            u[3] = u[2]; v[3] = v[2];
            u[2] = u[1]; v[2] = v[1];
            u[1] = tmpU; v[1] = tmpV;
        }

        // Unlike the inner variant, each vertex i takes u[i] and v[i] directly.
        for (int i = 0; i < 4; i++) {
            emitter.sprite(i, 0, sprite.method_4580(u[i]), sprite.method_4570(v[i]));
        }

        emitter.color(-1, -1, -1, -1);
        emitter.emit();
    }

    public static void emitValveFace(QuadEmitter emitter, class_2350 face, class_1058 sprite) {
        // With px = 1/16, inset is 0.25 and outset is 0.75. The four frame strips cover everything
        // outside the 0.25..0.75 square. The center plate at depth -px stands 1/16 out from the
        // block face.
        final float px = 1 / 16f;
        float inset = 4 * px;
        float outset = 1f - inset;
        float depth = -px;

        float u0 = sprite.method_4594();
        float u1 = sprite.method_4577();
        float v0 = sprite.method_4593();
        float v1 = sprite.method_4575();
        float spriteWidth = u1 - u0;
        float spriteHeight = v1 - v0;

// Bottom
        emitter.square(face, 0f, 0f, 1f, inset, 0f);
        // The bottom strip spans the full width from 0 to inset (0..0.25). The left and right
        // strips only fill inset..outset, so the corners are not drawn twice.
        emitter.uv(0, u0 + (spriteWidth * outset), v0);
        emitter.uv(1, u1, v0);
        emitter.uv(2, u1, v1);
        emitter.uv(3, u0 + (spriteWidth * outset), v1);
        emitter.color(-1, -1, -1, -1);
        emitter.emit();

// Top
        emitter.square(face, 0f, outset, 1f, 1f, 0f);
        emitter.uv(0, u0, v0);
        emitter.uv(1, u1 - (spriteWidth * outset), v0);
        emitter.uv(2, u1 - (spriteWidth * outset), v1);
        emitter.uv(3, u0, v1);
        emitter.color(-1, -1, -1, -1);
        emitter.emit();

// Left
        emitter.square(face, 0f, inset, inset, outset, 0f);
        emitter.uv(0, u0 + (spriteWidth * outset), v0);
        emitter.uv(1, u1 - (spriteWidth * outset), v0);
        emitter.uv(2, u1 - (spriteWidth * outset), v1 - (spriteHeight * outset));
        emitter.uv(3, u0 + (spriteWidth * outset), v1 - (spriteHeight * outset));
        emitter.color(-1, -1, -1, -1);
        emitter.emit();

// Right
        emitter.square(face, outset, inset, 1f, outset, 0f);
        emitter.uv(0, u0 + (spriteWidth * outset), v0 + (spriteHeight * outset));
        emitter.uv(1, u1 - (spriteWidth * outset), v0 + (spriteHeight * outset));
        emitter.uv(2, u1 - (spriteWidth * outset), v1);
        emitter.uv(3, u0 + (spriteWidth * outset), v1);
        emitter.color(-1, -1, -1, -1);
        emitter.emit();

// Center
        emitter.square(face, inset, inset, outset, outset, depth);
        emitter.uv(0, u0 + (spriteWidth * inset), v0 + (spriteHeight * inset));
        emitter.uv(1, u1 - (spriteWidth * inset), v0 + (spriteHeight * inset));
        emitter.uv(2, u1 - (spriteWidth * inset), v1 - (spriteHeight * inset));
        emitter.uv(3, u0 + (spriteWidth * inset), v1 - (spriteHeight * inset));
        emitter.color(-1, -1, -1, -1);
        emitter.emit();

// Top (facing out)
        switch (face) {
            case field_11036 -> emitter.square(class_2350.field_11043, inset, 1f, outset, 1f + px, inset);
            case field_11033 -> emitter.square(class_2350.field_11043, inset, depth, outset, 0f, inset);
            case field_11043 -> emitter.square(class_2350.field_11036, inset, 1f, outset, 1f + px, inset);
            case field_11035 -> emitter.square(class_2350.field_11036, inset, depth, outset, 0f, inset);
            case field_11034 -> emitter.square(class_2350.field_11036, 1f, inset, 1f + px, outset, inset);
            case field_11039 -> emitter.square(class_2350.field_11036, depth, inset, 0f, outset, inset);
            default -> {
            }
        }
        // All four rim quads share this UV block, so a change here must be made in each of them.
        emitter.uv(0, u0 + (spriteWidth * (inset - px)), v0 + (spriteHeight * inset));
        emitter.uv(1, u1 - (spriteWidth * outset), v0 + (spriteHeight * inset));
        emitter.uv(2, u1 - (spriteWidth * outset), v1 - (spriteHeight * inset));
        emitter.uv(3, u0 + (spriteWidth * (inset - px)), v1 - (spriteHeight * inset));
        emitter.color(-1, -1, -1, -1);
        emitter.emit();

// Bottom (facing out)
        switch (face) {
            case field_11036 -> emitter.square(class_2350.field_11035, inset, 1f, outset, 1f + px, inset);
            case field_11033 -> emitter.square(class_2350.field_11035, inset, depth, outset, 0f, inset);
            case field_11043 -> emitter.square(class_2350.field_11033, inset, depth, outset, 0f, inset);
            case field_11035 -> emitter.square(class_2350.field_11033, inset, 1f, outset, 1f + px, inset);
            case field_11034 -> emitter.square(class_2350.field_11033, 1f, inset, 1f + px, outset, inset);
            case field_11039 -> emitter.square(class_2350.field_11033, depth, inset, 0f, outset, inset);
            default -> {
            }
        }
        emitter.uv(0, u0 + (spriteWidth * (inset - px)), v0 + (spriteHeight * inset));
        emitter.uv(1, u1 - (spriteWidth * outset), v0 + (spriteHeight * inset));
        emitter.uv(2, u1 - (spriteWidth * outset), v1 - (spriteHeight * inset));
        emitter.uv(3, u0 + (spriteWidth * (inset - px)), v1 - (spriteHeight * inset));
        emitter.color(-1, -1, -1, -1);
        emitter.emit();

// West (facing out)
        switch (face) {
            case field_11036 -> emitter.square(class_2350.field_11039, inset, 1f, outset, 1f + px, inset);
            case field_11033 -> emitter.square(class_2350.field_11039, inset, depth, outset, 0f, inset);
            case field_11043 -> emitter.square(class_2350.field_11034, 1f, inset, 1f + px, outset, inset);
            case field_11035 -> emitter.square(class_2350.field_11039, 1f, inset, 1f + px, outset, inset);
            case field_11034 -> emitter.square(class_2350.field_11035, 1f, inset, 1f + px, outset, inset);
            case field_11039 -> emitter.square(class_2350.field_11043, 1f, inset, 1f + px, outset, inset);
            default -> {
            }
        }
        emitter.uv(0, u0 + (spriteWidth * (inset - px)), v0 + (spriteHeight * inset));
        emitter.uv(1, u1 - (spriteWidth * outset), v0 + (spriteHeight * inset));
        emitter.uv(2, u1 - (spriteWidth * outset), v1 - (spriteHeight * inset));
        emitter.uv(3, u0 + (spriteWidth * (inset - px)), v1 - (spriteHeight * inset));
        emitter.color(-1, -1, -1, -1);
        emitter.emit();

// East (facing out)
        switch (face) {
            case field_11036 -> emitter.square(class_2350.field_11034, inset, 1f, outset, 1f + px, inset);
            case field_11033 -> emitter.square(class_2350.field_11034, inset, depth, outset, 0f, inset);
            case field_11043 -> emitter.square(class_2350.field_11039, depth, inset, 0f, outset, inset);
            case field_11035 -> emitter.square(class_2350.field_11034, depth, inset, 0f, outset, inset);
            case field_11034 -> emitter.square(class_2350.field_11043, depth, inset, 0f, outset, inset);
            case field_11039 -> emitter.square(class_2350.field_11035, depth, inset, 0f, outset, inset);
            default -> {
            }
        }
        emitter.uv(0, u0 + (spriteWidth * (inset - px)), v0 + (spriteHeight * inset));
        emitter.uv(1, u1 - (spriteWidth * outset), v0 + (spriteHeight * inset));
        emitter.uv(2, u1 - (spriteWidth * outset), v1 - (spriteHeight * inset));
        emitter.uv(3, u0 + (spriteWidth * (inset - px)), v1 - (spriteHeight * inset));
        emitter.color(-1, -1, -1, -1);
        emitter.emit();
    }
}
