// Stand-in for Minecraft's NetherWartBlock: nether wart (AGE 0..3), dropping two when ripe.
package net.minecraft;

import java.util.List;

public class class_2421 extends class_2248 {
    public static final class_2758 field_11306 = class_2758.method_11867("age", 0, 3);

    public class_2421(class_4970.class_2251 settings) { super(settings.prop(field_11306, 0)); }

    @Override protected List<class_1799> loot(class_2680 state, class_1799 tool) {
        return stacks(method_8389(), state.method_11654(field_11306) >= 3 ? 2 : 1);
    }
}
