package dev.galacticraft.multiblocklib.api;

/**
 * Base class for cuboid multiblocks.
 */
public abstract class CuboidMultiblock {

    /**
     * Each concrete multiblock supplies its own per-tick logic here.
     */
    public abstract void tick();
    
}
