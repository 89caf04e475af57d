/*
 * Runs the main, client and fabric-datagen entrypoints in that order with one shared generator.
 * Each run must load just the one class the mod lists for it. The client run must add the model
 * plugin to the host, and data generation must leave exactly one pack in the generator.
 */
package dev.galacticraft.multiblocklib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.galacticraft.multiblocklib.client.MultiblockModelPlugin;

import java.util.List;

import host.ModLoader;
import host.ModelHost;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    @Test
    void loadsEachEntrypointFromFabricModJson() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        // ModLoader.run answers one line per loaded entrypoint: the group name, a colon, then the
        // class name.
        assertEquals(List.of("main: dev.galacticraft.multiblocklib.MultiblockLib"), ModLoader.run("main", generator));
        assertEquals(List.of("client: dev.galacticraft.multiblocklib.client.MultiblocklibClient"), ModLoader.run("client", generator));
        assertTrue(ModelHost.PLUGINS.contains(MultiblockModelPlugin.INSTANCE));
        assertEquals(List.of("fabric-datagen: dev.galacticraft.multiblocklib.client.MultiblocklibDataGenerator"), ModLoader.run("fabric-datagen", generator));
        assertEquals(1, generator.packs().size());
    }
}
