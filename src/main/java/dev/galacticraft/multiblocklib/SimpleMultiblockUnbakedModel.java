/*
 * Builds a SimpleMultiblockBakedModel from a MultiblockModelDefinition fetched by this model's id
 * through MultiblockLibApi. Each texture id in the definition is turned into a sprite on the
 * class_1059.field_5275 atlas, and the sprites are grouped by AxisMode into face, edge,
 * inner-corner and outer-corner maps. The model declares no dependencies and resolves no parents.
 */
package dev.galacticraft.multiblocklib;

import dev.galacticraft.multiblocklib.api.MultiblockLibApi;
import dev.galacticraft.multiblocklib.enums.AxisMode;

import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1100;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_7775;

import org.jetbrains.annotations.Nullable;

/**
 * Unbaked model shell for simple multiblocks that produces a SimpleMultiblockBakedModel.
 */
public class SimpleMultiblockUnbakedModel implements class_1100 {
	/**
	 * This id is the key for the definition lookup. It is only used at bake time.
	 */
	private final class_2960 id;

	public SimpleMultiblockUnbakedModel(class_2960 id) {
		this.id = id;
	}

	@Override
	public Collection<class_2960> method_4755() {
		// The list is empty, so no other models are loaded for this one.
		return List.of();
	}

	@Override
	public void method_45785(Function<class_2960, class_1100> modelLoader) {
	}

	@Nullable
	@Override
	public class_1087 method_4753(class_7775 baker, Function<class_4730, class_1058> textureGetter, class_3665 modelState) {
		// The definition is looked up when baking happens, so it must already be registered under
		// this id by then.
		MultiblockModelDefinition def = MultiblockLibApi.getModelDefinition(id);

		Map<AxisMode, List<class_1058>> faceTextures = new EnumMap<>(AxisMode.class);
		Map<AxisMode, List<class_1058>> edgeTextures = new EnumMap<>(AxisMode.class);
		Map<AxisMode, List<class_1058>> innerCornerTextures = new EnumMap<>(AxisMode.class);
		Map<AxisMode, List<class_1058>> outerCornerTextures = new EnumMap<>(AxisMode.class);

		// SOLID and TRANSLUCENT lists keep the definition's order. The baked model picks from them
		// by index modulo list size, so reordering textures here changes which sprite each block
		// position receives.
		faceTextures.put(AxisMode.SOLID, def.opaqueFaces().stream().map(tex -> textureGetter.apply(new class_4730(class_1059.field_5275, tex))).toList());
		faceTextures.put(AxisMode.TRANSLUCENT, def.translucentFaces().stream().map(tex -> textureGetter.apply(new class_4730(class_1059.field_5275, tex))).toList());

		edgeTextures.put(AxisMode.SOLID, def.opaqueEdges().stream().map(tex -> textureGetter.apply(new class_4730(class_1059.field_5275, tex))).toList());
		edgeTextures.put(AxisMode.TRANSLUCENT, def.translucentEdges().stream().map(tex -> textureGetter.apply(new class_4730(class_1059.field_5275, tex))).toList());

		innerCornerTextures.put(AxisMode.SOLID, def.innerOpaqueCorners().stream().map(tex -> textureGetter.apply(new class_4730(class_1059.field_5275, tex))).toList());
		innerCornerTextures.put(AxisMode.TRANSLUCENT, def.innerTranslucentCorners().stream().map(tex -> textureGetter.apply(new class_4730(class_1059.field_5275, tex))).toList());

		outerCornerTextures.put(AxisMode.SOLID, def.outerOpaqueCorners().stream().map(tex -> textureGetter.apply(new class_4730(class_1059.field_5275, tex))).toList());
		outerCornerTextures.put(AxisMode.TRANSLUCENT, def.outerTranslucentCorners().stream().map(tex -> textureGetter.apply(new class_4730(class_1059.field_5275, tex))).toList());

		// Valve modes only get a single face sprite and no edge or corner entries. The baked
		// model's edge and corner lookups therefore return null for them and draw no overlay on
		// valve faces.
		faceTextures.put(AxisMode.VALVE_INPUT, List.of(textureGetter.apply(new class_4730(class_1059.field_5275, def.valveInput()))));
		faceTextures.put(AxisMode.VALVE_OUTPUT, List.of(textureGetter.apply(new class_4730(class_1059.field_5275, def.valveOutput()))));

		// modelState is passed through unchanged. The baked model only uses it when creating quads
		// in method_4707 and for item quads.
		return new SimpleMultiblockBakedModel(faceTextures, edgeTextures, innerCornerTextures, outerCornerTextures, modelState);
	}
}
