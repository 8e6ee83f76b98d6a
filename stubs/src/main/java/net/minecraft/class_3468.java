// Stand-in for Minecraft's Stats: the custom stat type and the custom stat ids the mod reads.
package net.minecraft;

public final class class_3468 {
    public static final class_3448<class_2960> field_15419 = new class_3448<>();
    public static final class_2960 field_15429 = class_2960.method_60656("time_since_rest");

    private class_3468() {}
}
