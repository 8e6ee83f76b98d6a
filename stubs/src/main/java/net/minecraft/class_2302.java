// Stand-in for Minecraft's CropBlock: a crop growing through AGE 0..7; drops its seeds, plus its produce when mature.
package net.minecraft;

import java.util.List;

public class class_2302 extends class_2248 {
    public static final class_2758 AGE = class_2741.AGE_7;

    public class_2302(class_4970.class_2251 settings) { super(settings.prop(AGE, 0)); }

    public boolean method_9825(class_2680 state) { return state.method_11654(AGE) >= 7; }

    /**
     * Fixed counts, unlike the game's randomized loot tables; any other id gets beetroot items.
     */
    @Override protected List<class_1799> loot(class_2680 state, class_1799 tool) {
        String p = id().method_12832();
        String seeds = switch (p) { case "wheat" -> "wheat_seeds"; case "carrots" -> "carrot"; case "potatoes" -> "potato"; default -> "beetroot_seeds"; };
        String produce = switch (p) { case "wheat" -> "wheat"; case "carrots" -> "carrot"; case "potatoes" -> "potato"; default -> "beetroot"; };
        List<class_1799> out = stacks(item(seeds), 1);
        if (method_9825(state)) out.addAll(stacks(item(produce), 1));
        return out;
    }
}
