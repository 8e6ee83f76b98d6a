// Stand-in for Minecraft's RegistryOps: here only its RegistryInfoGetter, the registry access handed to resource conditions.
package net.minecraft;

public final class class_6903 {
    private class_6903() {}

    public interface class_7863 {}
}
