// Stand-in for Minecraft's StatusEffects: the effects the mod names, as entries.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5924 = class_6880.method_40223(new class_1291("regeneration"));

    private class_1294() {}
}
