// Stand-in for Minecraft's Brain: a living entity's memories by memory type.
package net.minecraft;

import java.util.*;

public class class_4095 {
    private final Map<class_4140<?>, Object> memories = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <U> Optional<U> method_18904(class_4140<U> type) { return Optional.ofNullable((U) memories.get(type)); }

    public <U> void remember(class_4140<U> type, U value) {
        if (value == null) memories.remove(type); else memories.put(type, value);
    }
}
