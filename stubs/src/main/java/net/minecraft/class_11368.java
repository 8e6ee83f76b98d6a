// Stand-in for Minecraft's ReadView: reads the entries of a plain key -> value store, with defaults for missing keys.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;

public class class_11368 {
    private final Map<String, Object> data;

    public class_11368(Map<String, Object> data) { this.data = data; }

    public long method_71425(String key, long fallback) { return data.get(key) instanceof Long l ? l : fallback; }

    public String method_71428(String key, String fallback) { return data.get(key) instanceof String s ? s : fallback; }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        Object v = data.get(key);
        return Optional.ofNullable((T) (v instanceof Collection<?> c ? new ArrayList<>(c) : v));
    }
}
