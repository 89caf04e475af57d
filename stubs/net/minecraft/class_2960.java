// Stand-in for the game's resource id ("namespace:path"), with its codec (a JSON string "namespace:path").
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

public record class_2960(String namespace, String path) {
    public static final Codec<class_2960> field_25139 = new Codec<>() {
        @Override
        public DataResult<class_2960> parse(JsonOps ops, JsonElement input) {
            if (!input.isJsonPrimitive() || !input.getAsJsonPrimitive().isString()) {
                return DataResult.error("Not a string: " + input);
            }
            String text = input.getAsString();
            // Any text is accepted here, unlike the game's codec, which returns an error for
            // characters outside the allowed set, such as capitals.
            int colon = text.indexOf(':');
            return DataResult.success(colon < 0 ? method_60655("minecraft", text)
                    : method_60655(text.substring(0, colon), text.substring(colon + 1)));
        }

        @Override
        public DataResult<JsonElement> encodeStart(JsonOps ops, class_2960 value) {
            return DataResult.success(new JsonPrimitive(value.toString()));
        }
    };

    /**
     * Builds without any check, while the game's factory throws for an invalid namespace or path.
     */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
