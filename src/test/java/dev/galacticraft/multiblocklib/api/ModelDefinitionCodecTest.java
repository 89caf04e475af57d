/*
 * Checks that MultiblockModelDefinition's codec reads each JSON key into a list or single id and
 * writes back the same JSON, for both the api and the block class of that name. It also checks
 * that a missing key fails with an error naming the key, and that PersistentStorageMultiblock
 * keeps its amount within capacity.
 */
package dev.galacticraft.multiblocklib.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class ModelDefinitionCodecTest {
    /**
     * Two keys hold empty arrays, so the round trip only matches if empty lists are read and
     * written as [] rather than dropped.
     */
    private static final String JSON = """
            {"solid_faces": ["tank:block/face", "tank:block/face_2"], "translucent_faces": ["tank:block/glass"],
             "solid_edges": ["tank:block/edge"], "translucent_edges": [], "solid_corners": ["tank:block/corner"],
             "translucent_corners": [], "valve_input": "tank:block/valve_in", "valve_output": "tank:block/valve_out"}""";

    @Test
    void definitionIsReadFromJsonAndWrittenBack() {
        JsonElement json = JsonParser.parseString(JSON);
        MultiblockModelDefinition def = MultiblockModelDefinition.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
        assertEquals(List.of(class_2960.method_60655("tank", "block/face"), class_2960.method_60655("tank", "block/face_2")), def.solidFaces());
        assertEquals(List.of(), def.translucentEdges());
        assertEquals(class_2960.method_60655("tank", "block/valve_out"), def.valveOutput());
        assertEquals(json, MultiblockModelDefinition.CODEC.encodeStart(JsonOps.INSTANCE, def).getOrThrow());

        // The block package's definition reads the same JSON, holds the same values and writes the
        // same JSON back.
        var blockDef = dev.galacticraft.multiblocklib.block.MultiblockModelDefinition.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
        assertEquals(def.solidCorners(), blockDef.solidCorners());
        assertEquals(json, dev.galacticraft.multiblocklib.block.MultiblockModelDefinition.CODEC.encodeStart(JsonOps.INSTANCE, blockDef).getOrThrow());
    }

    @Test
    void missingKeyIsAnErrorNamingIt() {
        JsonElement json = JsonParser.parseString(JSON);
        json.getAsJsonObject().remove("valve_output");
        // getOrThrow turns the parse error into an IllegalStateException whose message carries the
        // codec's error text.
        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> MultiblockModelDefinition.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow());
        assertTrue(error.getMessage().contains("valve_output"));
    }

    @Test
    void storageKeepsBetweenZeroAndCapacity() {
        // The anonymous subclass sets capacity in an instance initializer, because the test has no
        // other way shown to give it.
        PersistentStorageMultiblock<Object> storage = new PersistentStorageMultiblock<>() {
            {
                capacity = 100;
            }
        };
        // 60 + 60 = 120 is held at the capacity of 100. Taking 30 leaves 70, and taking 90 gives 0
        // rather than -20.
        storage.insert(60);
        storage.insert(60);
        assertEquals(100, storage.getAmount());
        storage.extract(30);
        assertEquals(70, storage.getAmount());
        storage.extract(90);
        assertEquals(0, storage.getAmount());
    }
}
