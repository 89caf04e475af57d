// Stand-in for the loader API's data generator: it keeps the packs made, each writing what providers
// were added to it (none here).
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

public class FabricDataGenerator {
    private final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    /** Host side: the packs made. */
    public List<Pack> packs() {
        return packs;
    }

    public static class Pack {
    }
}
