// Stand-in for Minecraft's RegistryWrapper: read access to a registry, and the lookup of wrappers by registry key.
package net.minecraft;

import java.util.Optional;

public interface class_7225<T> extends class_7871<T> {
    interface class_7226<T> extends class_7225<T> {}

    interface class_7874 {
        <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryRef);

        // The lookup over the static registries (Registries), as the data generator gets it.
        static class_7874 ofStatic() {
            return new class_7874() {
                @Override public <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> ref) {
                    class_2378<T> registry = class_7923.byKey(ref);
                    if (registry == null) throw new IllegalStateException("Missing registry: " + ref);
                    return key -> Optional.ofNullable(registry.method_10250(key.method_29177()) ? registry.method_47983(registry.method_63535(key.method_29177())) : null);
                }
            };
        }
    }
}
