// Stand-in for Minecraft's DoorBlock: a two-high door; using it (unless iron) toggles OPEN on both halves with a sound.
package net.minecraft;

import java.util.List;

public class class_2323 extends class_2248 {
    public static final class_2754<class_2350> field_10938 = class_2741.field_12481;
    public static final class_2754<class_2756> field_10946 = class_2754.method_11849("half", class_2756.values());
    public static final class_2746 field_10945 = class_2741.OPEN;
    private final boolean openByHand;

    public class_2323(boolean openByHand, class_4970.class_2251 settings) {
        super(settings.prop(field_10938, null).prop(field_10946, class_2756.field_12607).prop(field_10945, false));
        this.openByHand = openByHand;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!openByHand) return class_1269.field_5811;
        boolean open = !state.method_11654(field_10945);
        world.method_8652(pos, state.method_11657(field_10945, open), 10);
        class_2338 other = state.method_11654(field_10946) == class_2756.field_12607 ? pos.method_10084() : pos.method_10074();
        class_2680 otherState = world.method_8320(other);
        if (otherState.method_27852(this)) world.method_8652(other, otherState.method_11657(field_10945, open), 10);
        // Every door plays the wooden sounds here; the game picks them from the door's block set
        // type and also emits a game event.
        world.method_43128(player, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
            open ? class_3417.BLOCK_WOODEN_DOOR_OPEN : class_3417.BLOCK_WOODEN_DOOR_CLOSE, class_3419.field_15245, 1.0f,
            world.field_9229.method_43057() * 0.1f + 0.9f);
        return class_1269.field_5812;
    }

    // Only the lower half drops the door.
    @Override protected List<class_1799> loot(class_2680 state, class_1799 tool) {
        return state.method_11654(field_10946) == class_2756.field_12607 ? super.loot(state, tool) : List.of();
    }
}
