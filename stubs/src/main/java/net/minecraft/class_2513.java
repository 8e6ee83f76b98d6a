// Stand-in for Minecraft's StemBlock: a melon or pumpkin stem (AGE 0..7) that drops its seeds.
package net.minecraft;

import java.util.List;

public class class_2513 extends class_2248 {
    public static final class_2758 field_11584 = class_2741.AGE_7;

    public class_2513(class_4970.class_2251 settings) { super(settings.prop(field_11584, 0)); }

    @Override protected List<class_1799> loot(class_2680 state, class_1799 tool) {
        return stacks(item(id().method_12832().replace("_stem", "_seeds")), 1);
    }
}
