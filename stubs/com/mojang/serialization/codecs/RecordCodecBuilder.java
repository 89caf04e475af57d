// Stand-in for the serialization library's record codec builder: one named field of a record, and
// the codec of a record of eight fields, a JSON object with a key each.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

public final class RecordCodecBuilder<O, F> {
    private final String name;
    private final Codec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(String name, Codec<F> codec, Function<O, F> getter) {
        this.name = name;
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private DataResult<F> read(JsonObject object) {
        JsonElement value = object.get(name);
        // Each field is always read and written with JsonOps.INSTANCE, whatever ops the record
        // codec was given, where the library passes the caller's ops down to each field.
        return value == null ? DataResult.error("No key " + name + " in " + object) : codec.parse(JsonOps.INSTANCE, value);
    }

    private DataResult<JsonElement> write(O value, JsonObject object) {
        DataResult<JsonElement> field = codec.encodeStart(JsonOps.INSTANCE, getter.apply(value));
        field.result().ifPresent(json -> object.add(name, json));
        return field;
    }

    public static final class Instance<O> {
        public <F1, F2, F3, F4, F5, F6, F7, F8> P8<O, F1, F2, F3, F4, F5, F6, F7, F8> group(
                RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4,
                RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8) {
            // Only a group of exactly eight fields exists in this stub; the library's builder
            // offers groups from one up to sixteen fields.
            return new P8<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8));
        }
    }

    public interface Function8<F1, F2, F3, F4, F5, F6, F7, F8, R> {
        R apply(F1 f1, F2 f2, F3 f3, F4 f4, F5 f5, F6 f6, F7 f7, F8 f8);
    }

    public record P8<O, F1, F2, F3, F4, F5, F6, F7, F8>(List<RecordCodecBuilder<O, ?>> fields) {
        /**
         * The instance argument is ignored in this stub.
         */
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function8<F1, F2, F3, F4, F5, F6, F7, F8, O> constructor) {
            return new Codec<>() {
                @Override
                public DataResult<O> parse(JsonOps ops, JsonElement input) {
                    if (!input.isJsonObject()) {
                        return DataResult.error("Not an object: " + input);
                    }
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        DataResult<?> value = fields.get(i).read(input.getAsJsonObject());
                        if (value.error().isPresent()) {
                            return DataResult.error(value.error().get());
                        }
                        values[i] = value.getOrThrow();
                    }
                    return DataResult.success(constructor.apply((F1) values[0], (F2) values[1], (F3) values[2], (F4) values[3],
                            (F5) values[4], (F6) values[5], (F7) values[6], (F8) values[7]));
                }

                @Override
                public DataResult<JsonElement> encodeStart(JsonOps ops, O value) {
                    JsonObject object = new JsonObject();
                    for (RecordCodecBuilder<O, ?> field : fields) {
                        DataResult<JsonElement> written = field.write(value, object);
                        if (written.error().isPresent()) {
                            return written;
                        }
                    }
                    return DataResult.success(object);
                }
            };
        }
    }
}
