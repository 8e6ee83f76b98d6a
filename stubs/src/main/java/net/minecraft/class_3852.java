// Stand-in for Minecraft's VillagerProfession: the professions, each registered under its minecraft: key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_3852(String name) {
    private static final Map<class_5321<class_3852>, class_6880<class_3852>> ENTRIES = new HashMap<>();
    public static final class_5321<class_3852> field_17051 = register("none");
    public static final class_5321<class_3852> field_17053 = register("butcher");

    private static class_5321<class_3852> register(String name) {
        class_5321<class_3852> key = class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("villager_profession")), class_2960.method_60656(name));
        ENTRIES.put(key, new class_6880.class_6883<>(key, new class_3852(name)));
        return key;
    }

    // The registered entry for key (the profession registry's getOrThrow).
    public static class_6880<class_3852> entry(class_5321<class_3852> key) { return ENTRIES.get(key); }
}
