// Stand-in for Minecraft's RecipeType: the kind of recipe (crafting, smelting, ...), one instance per id.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class class_3956<T extends class_1860<?>> {
    private static final Map<String, class_3956<?>> TYPES = new ConcurrentHashMap<>();
    public static final class_3956<class_1860<?>> field_17545 = byId("minecraft:crafting");
    private final String id;

    private class_3956(String id) { this.id = id; }

    @SuppressWarnings("unchecked")
    public static <T extends class_1860<?>> class_3956<T> byId(String id) { return (class_3956<T>) TYPES.computeIfAbsent(id, class_3956::new); }

    // The type of a recipe JSON's "type" (its serializer): every crafting_* is crafting, others share their id.
    public static class_3956<class_1860<?>> ofSerializer(String serializer) {
        class_2960 id = class_2960.method_60654(serializer);
        return id.method_12832().startsWith("crafting_") ? field_17545 : byId(id.toString());
    }

    @Override
    public String toString() { return id; }
}
