// Stand-in for Minecraft's CocoaBlock: cocoa pods (AGE 0..2) dropping cocoa beans, three when ripe.
package net.minecraft;

import java.util.List;

public class class_2282 extends class_2248 {
    public static final class_2758 field_10779 = class_2758.method_11867("age", 0, 2);

    public class_2282(class_4970.class_2251 settings) { super(settings.prop(field_10779, 0).prop(class_2741.field_12481, null)); }

    @Override protected List<class_1799> loot(class_2680 state, class_1799 tool) {
        return stacks(item("cocoa_beans"), state.method_11654(field_10779) >= 2 ? 3 : 1);
    }
}
