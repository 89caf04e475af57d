package dev.galacticraft.multiblocklib;

import java.util.List;

import net.minecraft.class_2960;

/**
 * The record stores the lists as passed, with no copy and no null check. Changing a list later
 * changes this definition too.
 */
public record MultiblockModelDefinition(List<class_2960> opaqueFaces, List<class_2960> translucentFaces,
                                        List<class_2960> opaqueEdges, List<class_2960> translucentEdges,
                                        List<class_2960> innerOpaqueCorners, List<class_2960> outerOpaqueCorners,
                                        List<class_2960> innerTranslucentCorners, List<class_2960> outerTranslucentCorners,
                                        class_2960 valveInput, class_2960 valveOutput) {
}
