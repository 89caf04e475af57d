package dev.galacticraft.multiblocklib;

import dev.galacticraft.multiblocklib.enums.AxisMode;
import dev.galacticraft.multiblocklib.enums.CornerType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3665;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

/**
 * A baked model for simple multiblocks with axis-dependent rendering.
 * Supports solid, transparent, valve input/output, and edge face rendering based on axis mode.
 * Uses block state based axis modes and renders textures on edges, layered above and flush with faces.
 */
public class SimpleMultiblockBakedModel implements class_1087 {
	// Map of AxisMode -> List of textures
	private final Map<AxisMode, List<class_1058>> faceTextures;
	private final Map<AxisMode, List<class_1058>> edgeTextures;     // Edge textures per AxisMode
	private final Map<AxisMode, List<class_1058>> innerCornerTextures; // Inner corner textures per AxisMode
	private final Map<AxisMode, List<class_1058>> outerCornerTextures; // Outer corner textures per AxisMode
	private final class_3665 modelState;

	/**
	 * Creates a new baked model with texture lists for each axis mode.
	 *
	 * @param modelState The model baking state
	 */
	public SimpleMultiblockBakedModel(
			Map<AxisMode, List<class_1058>> faceTextures,
			Map<AxisMode, List<class_1058>> edgeTextures,
			Map<AxisMode, List<class_1058>> innerCornerTextures,
			Map<AxisMode, List<class_1058>> outerCornerTextures,
			class_3665 modelState) {
		this.faceTextures = faceTextures;
		this.edgeTextures = edgeTextures;
		this.innerCornerTextures = innerCornerTextures;
		this.outerCornerTextures = outerCornerTextures;
		this.modelState = modelState;
	}

	/**
	 * Emits quads for a specific block state, handling axis-dependent rendering,
	 * edges, and corners.
	 *
	 * @param world   The level
	 * @param state   The block state
	 * @param pos     The block position
	 * @param random  Random supplier
	 * @param context The render context
	 */
	@Override
	public void emitBlockQuads(class_1920 world, class_2680 state, class_2338 pos, Supplier<class_5819> random, RenderContext context) {

		for (class_2350 face : class_2350.values()) {
			class_2350.class_2351 axis = face.method_10166();
			AxisMode mode = getAxisMode(state, axis);

			List<class_1058> faceList = faceTextures.get(mode);
			// The sprite index mixes face and position so neighboring blocks pick different
			// variants. For face ordinal 2 at (1, 64, -2): 2*1*11 + 64 + (-2)*3 = 80, and with 3
			// sprites 80 % 3 = 2. An empty list makes the modulo divide by zero.
			class_1058 faceSprite = faceList.get(Math.abs(face.ordinal() * pos.method_10263() * 11 + pos.method_10264() + pos.method_10260() * 3) % faceList.size());

			// Emit Main Face if only if the neighbor is not the same block
			QuadEmitter emitter = context.getEmitter();
			// A face touching another block of the same kind is inside the structure, so it is not
			// drawn.
			if (!world.method_8320(pos.method_10081(face.method_10163())).method_27852(state.method_26204())) {
				if (mode.isValve()) {
					QuadHelper.emitValveFace(emitter, face, faceSprite);
				} else {
					QuadHelper.emitFaceQuad(emitter, face, faceSprite);
				}
			}

			// Emit recessed face and edges/corners above it
			if (QuadHelper.shouldRenderInnerFace(world, pos, face, state)) {
				QuadHelper.emitInnerFaceQuad(context.getEmitter(), face, faceSprite);

				// Render texture edges above the emitted inner face quad
				for (class_2350 edge : QuadHelper.getEdgesForFace(face)) {
					// The opposite face has the same axis, and shouldRenderEdge reads only the
					// axis, so this gives the same answer as the main-face check.
					if (shouldRenderEdge(world, pos, face.method_10153(), edge, state)) {
						class_1058 edgeSprite = getEdgeSpriteFor(mode, face, edge, pos);
						if (edgeSprite != null) {
							int rotation = QuadHelper.rotationFor(face, edge, true);
							QuadHelper.emitInnerOverlayQuad(context.getEmitter(), face, edgeSprite, rotation);
						}
					}
				}

				// Render textured corners above the edges
				for (class_2350[] corner : QuadHelper.getCornersForFace(face)) {
					// Corners are classified the same way for the inner pass and the main-face
					// pass.
					CornerType cornerType = shouldRenderCorner(world, pos, face, corner[0], corner[1], state);
					if (cornerType != CornerType.NONE) {
						boolean isOutward = (cornerType == CornerType.OUTER);

						int rotation = QuadHelper.rotationFor(face, corner, true);

						class_1058 cornerSprite = getCornerSpriteFor(mode, face, corner, isOutward);
						// Valve modes have no corner lists, so they get no corner overlay.
						if (cornerSprite == null) {
							continue;
						}
						QuadHelper.emitInnerOverlayQuad(context.getEmitter(), face, cornerSprite, rotation);
					}
				}
			}

			// Render the edges on the main face
			for (class_2350 edge : QuadHelper.getEdgesForFace(face)) {
				if (shouldRenderEdge(world, pos, face, edge, state)) {
					class_1058 edgeSprite = getEdgeSpriteFor(mode, face, edge, pos);
					if (edgeSprite != null) {
						int rotation = QuadHelper.rotationFor(face, edge, false);
						QuadHelper.emitOverlayQuad(context.getEmitter(), face, edgeSprite, rotation);
					}
				}
			}

			// Render textured corners on the main face above the edges
			for (class_2350[] corner : QuadHelper.getCornersForFace(face)) {
				CornerType cornerType = shouldRenderCorner(world, pos, face, corner[0], corner[1], state);
				if (cornerType != CornerType.NONE) {
					boolean isOutward = (cornerType == CornerType.OUTER);

					int rotation = QuadHelper.rotationFor(face, corner, false);

					class_1058 cornerSprite = getCornerSpriteFor(mode, face, corner, isOutward);
					if (cornerSprite == null) {
						continue;
					}
					QuadHelper.emitOverlayQuad(context.getEmitter(), face, cornerSprite, rotation);
				}
			}
		}
	}

	/**
	 * Returns one face quad per direction for the given state, or the item quads
	 * when no state is given. Side-specific requests return an empty list.
	 */
	@Override
	public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 side, class_5819 rand) {
		// All quads go in the side-less list, so none are dropped by per-side culling.
		if (side != null) return List.of();
		if (state == null) return getItemQuads(rand);
		List<class_777> quads = new ArrayList<>();

		for (class_2350 face : class_2350.values()) {
			class_2350.class_2351 axis = face.method_10166();
			AxisMode mode = getAxisMode(state, axis);

			List<class_1058> faceList = faceTextures.get(mode);
			// No position is available here, so variants are chosen by face ordinal alone.
			class_1058 faceSprite = faceList.get(face.ordinal() % faceList.size());

			quads.add(QuadHelper.createQuad(face, faceSprite, this.modelState));
		}

		return quads;
	}

	private List<class_777> getItemQuads(class_5819 rand) {
		List<class_777> quads = new ArrayList<>();
		for (class_2350 dir : class_2350.values()) {
			// Items have no block state, so they always use the SOLID face textures.
			List<class_1058> faceList = faceTextures.get(AxisMode.SOLID);
			class_1058 sprite = faceList.get(dir.ordinal() % faceList.size());
			quads.add(QuadHelper.createQuad(dir, sprite, this.modelState));
		}
		return quads;
	}

	/**
	 * Selects the edge sprite for the given axis mode, face and edge, varied by block position.
	 */
	@Nullable
	private class_1058 getEdgeSpriteFor(AxisMode mode, class_2350 face, class_2350 edge, class_2338 pos) {
		List<class_1058> list = edgeTextures.get(mode);
		// Only SOLID and TRANSLUCENT have edge lists, so valve modes get null here and draw no
		// edge overlay.
		if (list == null) return null;

		// For face ordinal 3, edge ordinal 4 at (1, 64, -2): 12 + (11 + 64*(-2)) = -105, abs gives
		// 105, and with 4 sprites 105 % 4 = 1.
		return list.get(Math.abs((face.ordinal() * edge.ordinal()) + (pos.method_10263() * 11 + pos.method_10264() * pos.method_10260())) % list.size());
	}

	/**
	 * Selects the appropriate corner sprite for the given corner type and face.
	 */
	@Nullable
	private class_1058 getCornerSpriteFor(AxisMode mode, class_2350 face, class_2350[] corner, boolean isOutward) {
		if (isOutward) {
			List<class_1058> list = outerCornerTextures.get(mode);
			if (list == null) return null;
			// Corner sprites vary only by face ordinal. With 4 sprites, faces 0 to 5 map to 0, 1,
			// 2, 3, 0, 1.
			return list.get(face.ordinal() % list.size());
		} else {
			List<class_1058> list = innerCornerTextures.get(mode);
			if (list == null) return null;
			return list.get(face.ordinal() % list.size());
		}
	}

	/**
	 * Gets the axis mode for an axis from the block state.
	 *
	 * @param state The block state
	 * @param axis  The axis
	 * @return The axis mode, or SOLID as default
	 */
	public static AxisMode getAxisMode(@Nullable class_2680 state, class_2350.class_2351 axis) {
		// Null states and other blocks count as SOLID, so neighbors of any other kind compare as
		// SOLID.
		if (state != null && state.method_26204() instanceof SimpleMultiblockBlock) {
			return switch (axis) {
				case field_11048 -> state.method_11654(SimpleMultiblockBlock.AXIS_X);
				case field_11052 -> state.method_11654(SimpleMultiblockBlock.AXIS_Y);
				case field_11051 -> state.method_11654(SimpleMultiblockBlock.AXIS_Z);
			};
		}
		return AxisMode.SOLID;
	}

	/**
	 * Determines if an edge should be rendered by checking if the neighboring
	 * block's axis modes differ from this block's for the given face axis.
	 *
	 * @param world   The block view
	 * @param pos     The block position
	 * @param face    The face of the current block
	 * @param edgeDir The direction to the neighboring block
	 * @param state   The current block state
	 * @return True if the edge should be rendered
	 */
	public static boolean shouldRenderEdge(class_1920 world, class_2338 pos, class_2350 face, class_2350 edgeDir, class_2680 state) {
		class_2338 neighborPos = pos.method_10093(edgeDir);
		class_2680 neighborState = world.method_8320(neighborPos);

		// If the neighbor is not the same block, render the edge
		if (!state.method_27852(neighborState.method_26204())) {
			return true;
		}

		// Otherwise, check if their axis modes differ for this face's axis
		class_2350.class_2351 faceAxis = face.method_10166();
		AxisMode thisMode = SimpleMultiblockBakedModel.getAxisMode(state, faceAxis);
		AxisMode neighborMode = SimpleMultiblockBakedModel.getAxisMode(neighborState, faceAxis);
		// Only the mode on the face's axis matters here. Neighbors that differ only on other axes
		// still join without an edge.
		return thisMode != neighborMode;
	}

	/**
	 * Determines if a corner should be rendered and what type it is.
	 * For outer corners: both edge neighbors match (same block and mode) but the diagonal block does not
	 * For inner corners: neither edge neighbor matches
	 *
	 * @param world     The block view
	 * @param pos       The position of the current block
	 * @param face      The face being checked
	 * @param edgeDir1  First edge direction of the corner
	 * @param edgeDir2  Second edge direction of the corner
	 * @param state     The current block state
	 * @return The type of corner that should be rendered (OUTER, INNER, or NONE)
	 */
	public static CornerType shouldRenderCorner(class_1920 world, class_2338 pos, class_2350 face, class_2350 edgeDir1, class_2350 edgeDir2, class_2680 state) {
		// Calculate the three neighboring positions (3D corner position check)
		class_2338 pos1 = pos.method_10093(edgeDir1);         // First neighbor
		class_2338 pos2 = pos.method_10093(edgeDir2);         // Second neighbor
		class_2338 pos3 = pos.method_10093(edgeDir1).method_10093(edgeDir2);  // Diagonal neighbor

		// Get block states at each position
		class_2680 s0 = world.method_8320(pos);
		class_2680 s1 = world.method_8320(pos1);
		class_2680 s2 = world.method_8320(pos2);
		class_2680 s3 = world.method_8320(pos3);

		// Get the axis of the face
		class_2350.class_2351 axis = face.method_10166();

		// Get the modes at each position for the relevant axis
		AxisMode mode0 = getAxisMode(s0, axis);
		AxisMode mode1 = getAxisMode(s1, axis);
		AxisMode mode2 = getAxisMode(s2, axis);
		AxisMode mode3 = getAxisMode(s3, axis);

		// Check if positions are the same block and same mode
		boolean sharesEdge1 = s0.method_27852(s1.method_26204()) && mode0 == mode1;  // Shares edge with first neighbor
		boolean sharesEdge2 = s0.method_27852(s2.method_26204()) && mode0 == mode2;  // Shares edge with second neighbor
		boolean sharesDiag = s0.method_27852(s3.method_26204()) && mode0 == mode3;   // Shares diagonal with corner block

		// Outer corner: both edge neighbors match, the diagonal does not
		if (sharesEdge1 && sharesEdge2 && !sharesDiag) {
			return CornerType.OUTER;
		}

		// Inner corner: neither edge neighbor matches
		if (!sharesEdge1 && !sharesEdge2) {
			return CornerType.INNER;
		}

		return CornerType.NONE;
	}

	@Override
	public boolean method_4708() {
		return true;
	}

	@Override
	public boolean method_4712() {
		return true;
	}

	@Override
	public boolean method_24304() {
		return true;
	}

	@Override
	public boolean method_4713() {
		return false;
	}

	@Override
	public class_1058 method_4711() {
		// The SOLID face list must be non-empty, or getFirst throws.
		return faceTextures.get(AxisMode.SOLID).getFirst();
	}

	@Override
	public class_809 method_4709() {
		return class_809.field_4301;
	}


	@Override
	public class_806 method_4710() {
		return class_806.field_4292;
	}

	/**
	 * The renderer draws the connected faces through emitBlockQuads only for a model that answers
	 * false here.
	 */
	@Override
	public boolean isVanillaAdapter() {
		return false;
	}
}
