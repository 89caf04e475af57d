/*
 * Groups the texture ids one multiblock type renders with: six lists for solid and translucent
 * faces, edges and corners, plus one id each for the valve input and valve output faces. CODEC
 * reads and writes these eight components under snake_case keys. MultiblockType builds one of
 * these records in its constructor and hands it to MultiblockModelRegistry.
 */
package dev.galacticraft.multiblocklib.api;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_2960;

/**
 * Model textures for a multiblock type.
 */
public record MultiblockModelDefinition(List<class_2960> solidFaces, List<class_2960> translucentFaces, List<class_2960> solidEdges, List<class_2960> translucentEdges, List<class_2960> solidCorners, List<class_2960> translucentCorners, class_2960 valveInput, class_2960 valveOutput) {
    /**
     * All eight keys are required fields, and each list is decoded element by element with
     * class_2960.field_25139. The decoded values go to the canonical constructor in declaration
     * order.
     */
    public static final Codec<MultiblockModelDefinition> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2960.field_25139.listOf().fieldOf("solid_faces").forGetter(MultiblockModelDefinition::solidFaces),
            class_2960.field_25139.listOf().fieldOf("translucent_faces").forGetter(MultiblockModelDefinition::translucentFaces),
            class_2960.field_25139.listOf().fieldOf("solid_edges").forGetter(MultiblockModelDefinition::solidEdges),
            class_2960.field_25139.listOf().fieldOf("translucent_edges").forGetter(MultiblockModelDefinition::translucentEdges),
            class_2960.field_25139.listOf().fieldOf("solid_corners").forGetter(MultiblockModelDefinition::solidCorners),
            class_2960.field_25139.listOf().fieldOf("translucent_corners").forGetter(MultiblockModelDefinition::translucentCorners),
            class_2960.field_25139.fieldOf("valve_input").forGetter(MultiblockModelDefinition::valveInput),
            class_2960.field_25139.fieldOf("valve_output").forGetter(MultiblockModelDefinition::valveOutput)
    ).apply(instance, MultiblockModelDefinition::new));
}
