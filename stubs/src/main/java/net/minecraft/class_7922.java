// Stand-in for Minecraft's DefaultedRegistry: a registry that answers unknown ids/entries with its default.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(class_5321<? extends class_2378<T>> key, String defaultId, String bootstrapClass) {
        super(key, bootstrapClass);
        this.defaultId = class_2960.method_60656(defaultId);
    }

    @Override public class_2960 method_10221(T entry) {
        class_2960 id = super.method_10221(entry);
        return id == null ? defaultId : id;
    }

    @Override public T method_63535(class_2960 id) {
        T value = super.method_63535(id);
        return value == null ? super.method_63535(defaultId) : value;
    }
}
