// Stand-in for Minecraft's Registry: entries under their ids, looked up both ways, in registration order.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final String bootstrapClass;
    private boolean booted;

    // bootstrapClass: the class whose static init fills this registry (Blocks, Items...), loaded on first lookup.
    public class_2378(class_5321<? extends class_2378<T>> key, String bootstrapClass) {
        this.key = key;
        this.bootstrapClass = bootstrapClass;
    }

    protected void boot() {
        if (booted || bootstrapClass == null) return;
        booted = true;
        try {
            Class.forName(bootstrapClass, true, class_2378.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A repeated id replaces the entry here; the game's registry throws on duplicate ids and once
     * frozen.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.method_29177(), entry);
    }

    public class_5321<? extends class_2378<T>> method_30517() { return key; }

    public class_2960 method_10221(T entry) { boot(); return ids.get(entry); }

    public T method_63535(class_2960 id) { boot(); return byId.get(id); }

    public boolean method_10250(class_2960 id) { boot(); return byId.containsKey(id); }

    @SuppressWarnings("unchecked")
    public class_6880<T> method_47983(T entry) {
        class_2960 id = method_10221(entry);
        return id == null ? class_6880.method_40223(entry)
            : new class_6880.class_6883<>(class_5321.method_29179((class_5321<class_2378<T>>) key, id), entry);
    }

    @Override public Iterator<T> iterator() { boot(); return byId.values().iterator(); }
}
