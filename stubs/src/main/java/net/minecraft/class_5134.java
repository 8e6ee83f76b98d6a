// Stand-in for Minecraft's EntityAttributes: the attributes the mod reads, as entries.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23719 = class_6880.method_40223(new class_1320("movement_speed", 0.7));
    public static final class_6880<class_1320> field_23728 = class_6880.method_40223(new class_1320("jump_strength", 0.7));

    private class_5134() {}
}
