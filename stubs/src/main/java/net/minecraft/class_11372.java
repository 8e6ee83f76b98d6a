// Stand-in for Minecraft's WriteView: a plain key -> value store a block entity or entity saves into.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_11372 {
    public final Map<String, Object> data = new LinkedHashMap<>();

    public void method_71466(String key, long value) { data.put(key, value); }

    public void method_71469(String key, String value) { data.put(key, value); }

    // Collections are copied, so the writer's live list can't change what was saved.
    public <T> void method_71468(String key, Codec<T> codec, T value) {
        data.put(key, value instanceof Collection<?> c ? new ArrayList<>(c) : value);
    }
}
