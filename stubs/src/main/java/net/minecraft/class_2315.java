// Stand-in for Minecraft's DispenserBlock: on a rising redstone pulse it dispenses one item from a random slot forward.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2315 extends class_2237 {
    public static final MapCodec<class_2315> CODEC = method_54094(class_2315::new);
    public static final class_2754<class_2350> field_10918 = class_2741.field_12525;
    public static final class_2746 field_10920 = class_2741.TRIGGERED;

    public class_2315(class_4970.class_2251 settings) { super(settings.prop(field_10918, class_2350.field_11043).prop(field_10920, false)); }

    @Override protected MapCodec<? extends class_2315> method_53969() { return CODEC; }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2601(pos, state); }

    @Override
    protected void neighborUpdate(class_2680 state, class_1937 world, class_2338 pos) {
        boolean powered = world.isReceivingPower(pos) || world.isReceivingPower(pos.method_10084());
        boolean triggered = state.method_11654(field_10920);
        if (powered && !triggered) {
            state = state.method_11657(field_10920, true);
            world.method_8652(pos, state, 2);
            // The game schedules a tick and dispenses a few ticks later; here it dispenses at
            // once.
            if (world instanceof class_3218 sw) method_10012(sw, state, pos);
        } else if (!powered && triggered) {
            world.method_8652(pos, state.method_11657(field_10920, false), 2);
        }
    }

    // The default behaviour: one item of a random non-empty slot flies out of the front face.
    protected void method_10012(class_3218 world, class_2680 state, class_2338 pos) {
        // Every item takes this default path without velocity; the game uses item-specific
        // dispenser behaviours and throws items with random speed.
        if (!(world.method_8321(pos) instanceof class_2601 be)) return;
        int slot = be.method_11076(world.field_9229);
        if (slot < 0) {
            world.method_20290(1001, pos, 0);
            world.method_43276(class_5712.field_28174, pos, class_5712.class_7397.method_43287(state));
            return;
        }
        class_1799 stack = be.method_5438(slot);
        class_2350 f = state.method_11654(field_10918);
        class_1799 one = stack.method_46651(1);
        stack.method_7934(1);
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5 + 0.7 * f.dx,
            pos.method_10264() + 0.5 + 0.7 * f.dy - (f.dy == 0 ? 0.125 : 0.15625), pos.method_10260() + 0.5 + 0.7 * f.dz, one));
        world.method_20290(1000, pos, 0);
        world.method_20290(2000, pos, f.ordinal());
        be.method_5447(slot, stack.method_7960() ? class_1799.field_8037 : stack);
    }
}
