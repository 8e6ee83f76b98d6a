// Stand-in for Minecraft's client/input/KeyboardInput: each tick reads the option keys' held state into the movement input.
package net.minecraft;

public class class_743 extends class_744 {
    public final class_315 field_3902;

    public class_743(class_315 settings) { field_3902 = settings; }

    @Override public void method_3129() {
        class_315 o = field_3902;
        field_54155 = new class_10185(o.field_1894.method_1434(), o.backKey.method_1434(), o.leftKey.method_1434(),
                o.rightKey.method_1434(), o.jumpKey.method_1434(), o.field_1832.method_1434(), o.sprintKey.method_1434());
        field_55868 = new class_241(method_40218(field_54155.comp_3161(), field_54155.comp_3162()),
                method_40218(field_54155.comp_3159(), field_54155.comp_3160())).method_35581();
    }

    public static float method_40218(boolean positive, boolean negative) {
        return positive == negative ? 0f : positive ? 1f : -1f;
    }
}
