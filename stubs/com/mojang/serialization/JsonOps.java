// Stand-in for the serialization library's JSON format: codecs here read and write gson's JSON.
package com.mojang.serialization;

public final class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();
}
