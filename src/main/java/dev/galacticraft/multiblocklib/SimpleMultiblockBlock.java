/*
 * Stores one AxisMode per world axis in the block state and changes it when a player uses the
 * block. Placement starts all three axes at SOLID. On the server, using the block advances the
 * mode for the clicked face's axis, with a different transition when the player is sneaking.
 * SimpleMultiblockBakedModel reads these same three properties through getAxisMode to choose
 * sprites. The outline shape is built by comparing this block with its six neighbors.
 */
package dev.galacticraft.multiblocklib;

import dev.galacticraft.multiblocklib.enums.AxisMode;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_8923;
import net.minecraft.class_9062;

/**
 * Simple multiblock block with axis-dependent rendering for X, Y, and Z axes.
 * Each axis has an AxisMode such as SOLID, TRANSLUCENT, VALVE_INPUT, or VALVE_OUTPUT.
 * This implementation uses block state properties to store axis modes.
 */
public class SimpleMultiblockBlock extends class_8923 {

	// Block state properties for each axis
	public static final class_2754<AxisMode> AXIS_X = class_2754.method_11850("axis_x", AxisMode.class);
	public static final class_2754<AxisMode> AXIS_Y = class_2754.method_11850("axis_y", AxisMode.class);
	public static final class_2754<AxisMode> AXIS_Z = class_2754.method_11850("axis_z", AxisMode.class);

	public SimpleMultiblockBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Registers all three properties on this block. Both the use handler and the baked model
		// call method_11654 with them on states of this block.
		builder.method_11667(AXIS_X, AXIS_Y, AXIS_Z);
	}

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The placement context is ignored, so every axis starts SOLID whatever face or facing the
        // block was placed against.
        return method_9564()
            .method_11657(AXIS_X, AxisMode.SOLID)
            .method_11657(AXIS_Y, AxisMode.SOLID)
            .method_11657(AXIS_Z, AxisMode.SOLID);
    }

	@Override
	protected class_9062 method_55765(class_1799 itemStack, class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_1268 interactionHand, class_3965 blockHitResult) {
        // The client returns at once without touching the state. Only the server computes and
        // writes the new mode.
        if (level.field_9236) {
            return class_9062.field_47728;
        }

        // The clicked face only chooses an axis. Opposite faces such as north and south both map
        // to AXIS_Z, so they always share one mode and change together.
        class_2350.class_2351 axis = blockHitResult.method_17780().method_10166();
        class_2754<AxisMode> property = getAxisProperty(axis);
        AxisMode current = blockState.method_11654(property);

        // Use different mode transitions based on whether shift is pressed
        AxisMode updated = player.method_5715()
            ? current.onShiftRightClick()
            : current.onRightClick();

        // The state is written only when the transition returned a different mode, with update
        // flag 3. Either way the handler reports field_47728.
        if (updated != current) {
            level.method_8652(blockPos, blockState.method_11657(property, updated), 3);
        }
        return class_9062.field_47728;
    }

	/**
	 * Builds the outline from a one-pixel slab on each side whose neighbor is not this block,
	 * so connected blocks are outlined as one structure.
	 */
	@Override
	protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
		class_2680 blockAbove = level.method_8320(pos.method_10084());
		class_2680 blockBelow = level.method_8320(pos.method_10074());
		class_2680 blockNorth = level.method_8320(pos.method_10095());
		class_2680 blockEast = level.method_8320(pos.method_10078());
		class_2680 blockSouth = level.method_8320(pos.method_10072());
		class_2680 blockWest = level.method_8320(pos.method_10067());

		// With excess at 15/16, each slab is one voxel thick. For example, the slab for the side
		// above spans y from 15/16 to 1, and the slab for the east side spans x from 15/16 to 1.
		double voxelSize = (1.0 / 16.0);
		double excess = 15 * voxelSize;

		// The shape starts as method_1073 and grows one slab per differing neighbor. A block fully
		// surrounded by copies of itself adds no slab and returns this starting shape unchanged.
		class_265 outlineShape = class_259.method_1073();

		// Neighbors are compared by block only, not by axis modes. A neighbor of this block with
		// different modes still suppresses the slab on that side.
		if (!blockAbove.method_27852(state.method_26204())) outlineShape = class_259.method_1072(outlineShape,
				class_259.method_1081(0, 0 + excess, 0, 1, 1, 1),
				class_247.field_1366);

		if (!blockBelow.method_27852(state.method_26204())) outlineShape = class_259.method_1072(outlineShape,
				class_259.method_1081(0, 0, 0, 1, 1 - excess, 1),
				class_247.field_1366);

		if (!blockNorth.method_27852(state.method_26204())) outlineShape = class_259.method_1072(outlineShape,
				class_259.method_1081(0, 0, 0, 1, 1, 1 - excess),
				class_247.field_1366);

		if (!blockEast.method_27852(state.method_26204())) outlineShape = class_259.method_1072(outlineShape,
				class_259.method_1081(0 + excess, 0, 0, 1, 1, 1),
				class_247.field_1366);

		if (!blockSouth.method_27852(state.method_26204())) outlineShape = class_259.method_1072(outlineShape,
				class_259.method_1081(0, 0, 0 + excess, 1, 1, 1),
				class_247.field_1366);

		if (!blockWest.method_27852(state.method_26204())) outlineShape = class_259.method_1072(outlineShape,
				class_259.method_1081(0, 0, 0, 1 - excess, 1, 1),
				class_247.field_1366);

		return outlineShape;
	}

	/**
	 * The switch covers all three axis constants, so it needs no default branch. It mirrors the
	 * axis-to-property mapping in getAxisMode.
	 */
	private class_2754<AxisMode> getAxisProperty(class_2350.class_2351 axis) {
		return switch (axis) {
			case field_11048 -> AXIS_X;
			case field_11052 -> AXIS_Y;
			case field_11051 -> AXIS_Z;
		};
	}
}
