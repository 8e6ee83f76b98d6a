// Stand-in for DataFixerUpper's JsonOps: DynamicOps over Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Map;
import java.util.stream.Stream;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {}

    @Override
    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    @Override
    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        if (input instanceof JsonPrimitive p && p.isString()) return DataResult.success(p.getAsString());
        return DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<MapLike<JsonElement>> getMap(JsonElement input) {
        // A key holding JSON null comes back as JsonNull, so fieldOf parses it; DataFixerUpper's
        // JsonOps returns null for it, as it does for a missing key.
        if (input instanceof JsonObject o) return DataResult.success(o::get);
        return DataResult.error(() -> "Not a JSON object: " + input);
    }

    @Override
    public JsonElement createList(Stream<JsonElement> input) {
        JsonArray out = new JsonArray();
        input.forEach(out::add);
        return out;
    }

    @Override
    public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
        if (input instanceof JsonArray a) return DataResult.success(a.asList().stream());
        return DataResult.error(() -> "Not a JSON array: " + input);
    }

    @Override
    public DataResult<JsonElement> mergeToMap(JsonElement map, Map<JsonElement, JsonElement> values) {
        if (!(map instanceof JsonObject) && map != empty()) return DataResult.error(() -> "mergeToMap called with not a map: " + map);
        JsonObject out = map instanceof JsonObject o ? o.deepCopy() : new JsonObject();
        for (Map.Entry<JsonElement, JsonElement> e : values.entrySet()) {
            if (!(e.getKey() instanceof JsonPrimitive k && k.isString())) return DataResult.error(() -> "Key is not a string: " + e.getKey());
            out.add(e.getKey().getAsString(), e.getValue());
        }
        return DataResult.success(out);
    }
}
