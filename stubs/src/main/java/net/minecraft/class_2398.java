// Stand-in for Minecraft's ParticleTypes: the particle types the mod spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_43379 = of("cherry_leaves");
    public static final class_2400 field_11211 = of("happy_villager");
    public static final class_2400 field_23190 = of("reverse_portal");

    private class_2398() {}

    private static class_2400 of(String path) { return new class_2400(class_2960.method_60656(path)); }
}
