// Stand-in for Minecraft's Enchantments: registry keys of the enchantments the mod checks.
package net.minecraft;

public final class class_1893 {
    public static final class_5321<class_1887> field_9099 = class_5321.method_29179(class_7924.field_41265, class_2960.method_60656("silk_touch"));

    private class_1893() {}
}
