// Stand-in for the serialization library's codec: reads a value from JSON and writes it back.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public interface Codec<A> {
    DataResult<A> parse(JsonOps ops, JsonElement input);

    DataResult<JsonElement> encodeStart(JsonOps ops, A value);

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public DataResult<List<A>> parse(JsonOps ops, JsonElement input) {
                if (!input.isJsonArray()) {
                    return DataResult.error("Not a list: " + input);
                }
                List<A> values = new ArrayList<>();
                for (JsonElement item : input.getAsJsonArray()) {
                    DataResult<A> value = element.parse(ops, item);
                    if (value.error().isPresent()) {
                        // A failing element ends the whole parse and keeps no list, while the
                        // library's list codec can still carry the elements read so far as a
                        // partial result.
                        return DataResult.error(value.error().get());
                    }
                    values.add(value.getOrThrow());
                }
                return DataResult.success(values);
            }

            @Override
            public DataResult<JsonElement> encodeStart(JsonOps ops, List<A> values) {
                JsonArray array = new JsonArray();
                for (A value : values) {
                    DataResult<JsonElement> item = element.encodeStart(ops, value);
                    if (item.error().isPresent()) {
                        return item;
                    }
                    array.add(item.getOrThrow());
                }
                return DataResult.success(array);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
