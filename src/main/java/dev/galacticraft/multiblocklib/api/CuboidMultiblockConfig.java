package dev.galacticraft.multiblocklib.api;

/**
 * Configuration interface for cuboid multiblocks.
 * Provides the multiblock's dimensions.
 */
public interface CuboidMultiblockConfig {

        /**
         * Returns the width.
         */
        int getWidth();

        /**
         * Returns the height.
         */
        int getHeight();

        /**
         * Returns the depth.
         */
        int getDepth();
}
