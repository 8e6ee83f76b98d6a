// Stand-in for Minecraft's Properties: the shared block-state properties.
package net.minecraft;

public final class class_2741 {
    public static final class_2754<class_2350> field_12525 = class_2754.method_11849("facing", class_2350.values());
    public static final class_2754<class_2350> field_12481 = class_2754.method_11849("facing",
        class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2754<class_2350> field_12545 = class_2754.method_11849("facing",
        class_2350.field_11033, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2758 field_12513 = class_2758.method_11867("level", 1, 3);
    public static final class_2758 AGE_7 = class_2758.method_11867("age", 0, 7);
    public static final class_2758 AGE_15 = class_2758.method_11867("age", 0, 15);
    public static final class_2746 LIT = class_2746.method_11825("lit");
    public static final class_2746 OPEN = class_2746.method_11825("open");
    public static final class_2746 TRIGGERED = class_2746.method_11825("triggered");

    private class_2741() {}
}
