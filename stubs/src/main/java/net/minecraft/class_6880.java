// Stand-in for Minecraft's RegistryEntry: a registry value, with its key when it is registered.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    default boolean method_40225(class_5321<T> key) { return method_40230().map(key::equals).orElse(false); }

    // A direct (unregistered) entry.
    static <T> class_6880<T> method_40223(T value) {
        return new class_6883<>(null, value);
    }

    // A reference: the entry registered under key (value may be null where the registry is not held here).
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override public T comp_349() { return value; }

        @Override public Optional<class_5321<T>> method_40230() { return Optional.ofNullable(key); }

        @Override public boolean equals(Object o) {
            return o instanceof class_6883<?> r && (key != null ? key.equals(r.key) : r.key == null && value == r.value);
        }

        @Override public int hashCode() { return key != null ? key.hashCode() : System.identityHashCode(value); }

        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
