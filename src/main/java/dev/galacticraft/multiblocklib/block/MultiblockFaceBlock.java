/*
 * Defines a block whose three axis properties each hold a FaceRenderMode, so both faces on an axis
 * share one mode. The block is placed with every axis OPAQUE. Using a wrench on it server-side
 * changes the mode of the clicked face's axis. getFaceMode and getPropertyFor let other code read
 * a face's mode from a state and a direction.
 */
package dev.galacticraft.multiblocklib.block;

import dev.galacticraft.multiblocklib.Constant;
import dev.galacticraft.multiblocklib.api.FaceRenderMode;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class MultiblockFaceBlock extends class_2248 {
    public static final class_2754<FaceRenderMode> AXIS_X = class_2754.method_11850("axis_x", FaceRenderMode.class);
    public static final class_2754<FaceRenderMode> AXIS_Y = class_2754.method_11850("axis_y", FaceRenderMode.class);
    public static final class_2754<FaceRenderMode> AXIS_Z = class_2754.method_11850("axis_z", FaceRenderMode.class);


    public MultiblockFaceBlock() {
        super(class_4970.class_2251.method_9637());
        this.method_9590(this.field_10647.method_11664());
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 blockState, class_1937 world, class_2338 blockPos, class_1657 player, class_1268 hand, class_3965 hit) {
        // On the client the method returns field_47728 at once, so the state change runs only on
        // the server.
        if (world.method_8608()) {
            return class_9062.field_47728;
        }

        class_1799 held = player.method_6047();
        // Any item that is not a wrench returns field_47733 and leaves the state unchanged.
        if (!Constant.isWrench(held)) {
            return class_9062.field_47733;
        }

        class_2350 dir = hit.method_17780();


        // Sneaking toggles the clicked face between valve modes; otherwise it cycles opaque/translucent
        FaceRenderMode currentMode = blockState.method_11654(getPropertyFor(dir));

        FaceRenderMode newMode;

        // Valve logic
        if (player.method_5715()) {
            // While sneaking, VALVE_INPUT becomes VALVE_OUTPUT, VALVE_OUTPUT becomes VALVE_INPUT,
            // and OPAQUE or TRANSLUCENT enters valve mode as VALVE_INPUT.
            if (currentMode == FaceRenderMode.VALVE_INPUT) {
                newMode = FaceRenderMode.VALVE_OUTPUT;
            } else if (currentMode == FaceRenderMode.VALVE_OUTPUT) {
                newMode = FaceRenderMode.VALVE_INPUT;
            } else {
                newMode = FaceRenderMode.VALVE_INPUT;
            }
        } else {
            // Without sneaking, either valve mode falls back to OPAQUE, OPAQUE becomes
            // TRANSLUCENT, and TRANSLUCENT returns to OPAQUE.
            if (currentMode == FaceRenderMode.VALVE_INPUT || currentMode == FaceRenderMode.VALVE_OUTPUT) {
                newMode = FaceRenderMode.OPAQUE;
            } else if (currentMode == FaceRenderMode.OPAQUE) {
                newMode = FaceRenderMode.TRANSLUCENT;
            } else {
                newMode = FaceRenderMode.OPAQUE;
            }
        }


        // Sets newMode on the clicked face's axis property and on the property for
        // dir.method_10153(), then writes the resulting state back to the world.
        class_2680 newState = blockState
                .method_11657(getPropertyFor(dir), newMode)
                .method_11657(getPropertyFor(dir.method_10153()), newMode);
        world.method_8652(blockPos, newState, 3);
        return class_9062.field_47730;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers all three axis properties, so every state of this block carries a mode for
        // each axis.
        builder.method_11667(AXIS_X, AXIS_Y, AXIS_Z);
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 ctx) {
        // Placement always starts with all three axes OPAQUE, whatever the context.
        return this.method_9564().method_11657(AXIS_X, FaceRenderMode.OPAQUE).method_11657(AXIS_Y, FaceRenderMode.OPAQUE).method_11657(AXIS_Z, FaceRenderMode.OPAQUE);
    }

    public static FaceRenderMode getFaceMode(class_2680 state, class_2350 dir) {
        return state.method_11654(getPropertyFor(dir));
    }

    public static class_2754<FaceRenderMode> getPropertyFor(class_2350 dir) {
        // The switch maps the three method_10166 results to AXIS_X, AXIS_Y and AXIS_Z in that
        // order, so two directions on the same axis get the same property.
        return switch (dir.method_10166()) {
            case field_11048 -> AXIS_X;
            case field_11052 -> AXIS_Y;
            case field_11051 -> AXIS_Z;
        };
    }
}
