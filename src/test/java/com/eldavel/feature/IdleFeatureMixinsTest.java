/*
 * Runs each of five features once off and once on, asserting both outcomes in the same loop body.
 * The server-side tests switch the feature through FeatureRegistry, build a fresh world for each
 * pass and tick it directly. The two key-toggle features share toggled(), which joins a client,
 * presses the toggle key through the key callback and reads the player's input after client ticks.
 */
package com.eldavel.feature;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import com.eldavel.config.FeatureRegistry;
import com.eldavel.handler.ClientFeatureToggle;
import java.util.function.Function;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** anti_enderman_grief, angry_creepers, minecart_stacking, auto_walk, toggle_stance (issue 9). */
class IdleFeatureMixinsTest {
    @BeforeEach void reset() { Uv.reset(); }

    // An enderman whose goal rolls hit only for the given bound (20: pick up, 2000: place); picks aim 1 block up.
    private static class_1560 enderman(class_3218 w, int x, int hit) {
        class_1560 e = new class_1560(class_1299.field_6091, w);
        // The roll for the given bound returns 0 and every other bound 1, so only the chosen goal
        // fires; every double roll is fixed at 0.5.
        e.random = new class_5819(0) {
            @Override public int method_43048(int bound) { return bound == hit ? 0 : 1; }
            @Override public double method_43058() { return 0.5; }
        };
        e.method_5814(x, 0, 0);
        w.method_8649(e);
        return e;
    }

    @Test void antiEndermanGrief() {
        for (boolean on : new boolean[] {false, true}) {
            FeatureRegistry.get("anti_enderman_grief").setEnabled(on);
            class_3218 w = Uv.world();
            class_2680 stone = Uv.place(w, "minecraft:stone", 0, 1, 0), glass = Uv.block("minecraft:glass").method_9564();
            Uv.place(w, "minecraft:dirt", 9, 0, 0);
            class_1560 taker = enderman(w, 0, 20), placer = enderman(w, 9, 2000);
            // The placer starts out holding glass, which it can set down above the dirt at (9, 0,
            // 0).
            placer.method_7032(glass);
            w.method_18765(() -> true);
            // Off: the stone at (0, 1, 0) is taken and the glass is placed at (9, 1, 0). On:
            // neither block changes, and each enderman keeps what it started with.
            assertEquals(on ? stone : Uv.block("minecraft:air").method_9564(), w.method_8320(new class_2338(0, 1, 0)));
            assertEquals(on ? null : stone, taker.method_7027());
            assertEquals(on, w.method_8320(new class_2338(9, 1, 0)).method_26215());
            assertEquals(on ? glass : null, placer.method_7027());
        }
    }

    @Test void angryCreepers() {
        for (boolean on : new boolean[] {false, true}) {
            FeatureRegistry.get("angry_creepers").setEnabled(on);
            class_3218 w = Uv.world();
            class_1548 c = new class_1548(class_1299.field_6046, w);
            c.method_5814(2, 0, 0);
            w.method_8649(c);
            c.method_5980(Uv.player(w, "P", 0, 0, 0));
            // Tick 1: the ignite goal sets the fuse going; the fuse counts from tick 2, 30 ticks long.
            int t = 0;
            // t counts ticks until removal, and the 50 cap stops a failing case from looping
            // forever. Off it reaches 31 (one plus a 30-tick fuse); on, the mob is gone by tick 2.
            while (!c.method_31481() && t < 50) { w.method_18765(() -> true); t++; }
            assertEquals(on ? 2 : 31, t);
        }
    }

    @Test void minecartStacking() {
        for (boolean on : new boolean[] {false, true}) {
            FeatureRegistry.get("minecart_stacking").setEnabled(on);
            class_1661 inv = Uv.player(Uv.world(), "P", 0, 0, 0).method_31548();
            inv.method_7394(new class_1799(class_1802.field_8045));
            inv.method_7394(new class_1799(class_1802.field_8045));
            // Two single stacks merge into slot 0 only when the max stack becomes 64; off, the
            // second one goes to slot 1.
            assertEquals(on ? 64 : 1, inv.main[0].method_7914());
            assertEquals(on ? 2 : 1, inv.main[0].method_7947());
            assertEquals(on, inv.main[1].method_7960());
            // The other item keeps a max of 1 in both passes, so only the first item's limit
            // changes.
            assertEquals(1, new class_1799(class_1802.field_8807).method_7914());
        }
    }

    @Test void autoWalk() {
        // Prints comp_3159 of field_54155 and field_1342 of method_3128 as one string: "false 0.0"
        // while off, "true 1.0" while toggled on.
        toggled("auto_walk", 89, i -> i.field_54155.comp_3159() + " " + i.method_3128().field_1342, "false 0.0", "true 1.0");
    }

    @Test void toggleStance() { toggled("toggle_stance", 72, i -> i.field_54155.comp_3164(), false, true); }

    // Presses and releases a key through the client's key callback, then runs client ticks.
    private static void key(class_310 mc, int key, int ticks) {
        // Press and release in the same frame; the flag changes during tick processing, not in the
        // callback.
        mc.onKey(key, true, 0);
        mc.onKey(key, false, 0);
        for (int i = 0; i < ticks; i++) mc.tick();
    }

    // Joined client: the input read each tick by the player, as the feature and its key's flag switch.
    private static void toggled(String id, int toggleKey, Function<class_744, Object> input, Object off, Object on) {
        class_3218 w = Uv.world();
        class_310 mc = class_310.method_1551();
        // Kept so finally can restore it after joining and disconnecting.
        class_437 screen = mc.field_1755;
        class_638 cw = new class_638();
        mc.joinWorld(cw, new class_746(mc, cw), new class_634(w.method_8503(), Uv.player(w, "P", 0, 0, 0)), null);
        try {
            class_744 in = mc.field_1724.field_3913;
            // With the feature still disabled, the flipped flag leaves the input unchanged.
            key(mc, toggleKey, 2); // the press flips the flag at the first tick's end
            assertEquals(off, input.apply(in)); // feature off
            FeatureRegistry.get(id).setEnabled(true);
            mc.onKey(32, true, 0); // real keys still count alongside
            mc.tick();
            assertEquals(on, input.apply(in));
            // comp_3163 is set by the held key 32, alongside the toggled value.
            assertTrue(in.field_54155.comp_3163());
            mc.onKey(32, false, 0);
            // A second press flips the flag back, and the input returns to its off value with the
            // feature still enabled.
            key(mc, toggleKey, 2);
            assertEquals(off, input.apply(in)); // untoggled
        } finally {
            // The static toggle flags are cleared even on failure, so they can't leak into other
            // tests.
            ClientFeatureToggle.autoWalk = ClientFeatureToggle.toggleStance = false;
            mc.disconnect();
            mc.field_1755 = screen;
        }
    }
}
