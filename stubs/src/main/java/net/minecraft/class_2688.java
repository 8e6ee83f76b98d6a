// Stand-in for Minecraft's State: an owner plus one value per property; with() gives the owner's state for the new values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Unlike the game, which finds each new state in a table built ahead of time, with() copies the
 * value map and asks the owner for the matching state through withValues. toString prints each
 * value with its own toString, so an enum value shows its constant name rather than the game's
 * serialized name.
 */
public abstract class class_2688<O, S> {
    protected final O owner;
    protected final Map<class_2769<?>, Comparable<?>> values;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }

    // The owner's (shared) state holding these values.
    protected abstract S withValues(Map<class_2769<?>, Comparable<?>> values);

    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException(property + " is not a property of " + owner);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property) || !property.method_11898().contains(value))
            throw new IllegalArgumentException(property + "=" + value + " is not allowed on " + owner);
        Map<class_2769<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return withValues(next);
    }

    // The next allowed value, wrapping around.
    public <T extends Comparable<T>> S method_28493(class_2769<T> property) {
        var list = property.method_11898();
        return method_11657(property, list.get((list.indexOf(method_11654(property)) + 1) % list.size()));
    }

    @Override public String toString() {
        return owner + (values.isEmpty() ? "" : values.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
            .collect(Collectors.joining(",", "[", "]")));
    }
}
