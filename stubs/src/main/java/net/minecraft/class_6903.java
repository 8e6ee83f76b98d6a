// Stand-in for Minecraft's RegistryOps: here only its RegistryInfoGetter, the registry access handed to resource conditions.
package net.minecraft;

import java.util.Optional;

public final class class_6903 {
    private class_6903() {}

    public interface class_7863 {
        <T> Optional<class_7871<T>> getRegistryInfo(class_5321<? extends class_2378<? extends T>> registryRef);
    }
}
