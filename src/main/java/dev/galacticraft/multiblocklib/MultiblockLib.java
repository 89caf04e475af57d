package dev.galacticraft.multiblocklib;

import net.fabricmc.api.ModInitializer;

public class MultiblockLib implements ModInitializer {
    public static final String MOD_ID = "multiblocklib";

    /**
     * This is intentionally empty: this class registers nothing, and registration happens only
     * through the static helpers.
     */
    @Override
    public void onInitialize() {
    }
}
