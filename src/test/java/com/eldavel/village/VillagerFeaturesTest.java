/*
 * Drives villager features in a world built by Uv, which is reset before each test and given
 * player P at 0, 64, 0. trade() pays an offer's first cost into a merchant menu and clicks its
 * result slot, and tick() runs whole world ticks, so trades and level-ups happen as in play. The
 * tests cover offers that never close, all trades listed at once, and particles over remembered
 * workstation blocks.
 */
package com.eldavel.village;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import com.eldavel.config.FeatureRegistry;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Trading through the merchant menu, offer filling and the villager's AI step, on world ticks. */
class VillagerFeaturesTest {
    class_3218 w;
    class_3222 p;

    @BeforeEach
    void setUp() {
        Uv.reset();
        w = Uv.world();
        p = Uv.player(w, "P", 0, 64, 0);
    }

    class_1646 villager(boolean butcher) {
        class_1646 v = new class_1646(class_1299.field_6077, w);
        if (butcher) v.method_7195(new class_3850(class_3852.entry(class_3852.field_17053), 1));
        w.method_8649(v);
        return v;
    }

    // Pays for offer and takes the result n times; returns the trades made.
    int trade(class_1646 v, class_1914 offer, int n) {
        class_1728 menu = new class_1728(1, p.method_31548(), v);
        int done = 0;
        for (int i = 0; i < n; i++) {
            // Slot 0 gets a fresh copy of the offer's first cost stack on every pass, so each
            // trade pays with a new stack.
            menu.method_7611(0).method_7673(offer.method_8246().method_7972());
            menu.method_7593(2, 0, class_1713.field_7790, p);
            // After the click on slot 2, a non-empty stack from method_34255 counts as a trade;
            // method_34254 then sets it to the empty stack before the next click.
            if (!menu.method_34255().method_7960()) done++;
            menu.method_34254(class_1799.field_8037);
        }
        return done;
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) w.method_18765(() -> true);
    }

    @Test
    void infiniteTradingKeepsOffersOpen() {
        Uv.enable("infinite_trading");
        class_1646 v = villager(true);
        class_1914 offer = v.method_8264().get(0);
        assertEquals(20, trade(v, offer, 20));
        assertEquals(1, offer.method_8249());
        FeatureRegistry.get("infinite_trading").setEnabled(false);
        // With the feature off, the offer takes 15 more trades before method_8255 holds; with the
        // one use already recorded, that makes 16.
        assertEquals(16, trade(v, offer, 20) + 1);
        assertTrue(offer.method_8255());
    }

    @Test
    void allTradesVisibleOnFirstFillOnly() {
        Uv.enable("all_trades_visible");
        class_1646 v = villager(true);
        class_1916 offers = v.method_8264();
        assertEquals(8, offers.size());
        trade(v, offers.get(0), 5);
        tick(40);
        assertEquals(2, v.method_7231().comp_3522());
        assertEquals(8, offers.size());
        class_1914 mutton = offers.stream().filter(o -> o.method_8246().method_31574(Uv.item("mutton"))).findFirst().orElseThrow();
        trade(v, mutton, 7);
        tick(40);
        trade(v, mutton, 1);
        tick(40);
        assertEquals(4, v.method_7231().comp_3522());
        assertEquals(8, offers.size(), "no offers added again at level 4");
        FeatureRegistry.get("all_trades_visible").setEnabled(false);
        v = villager(true);
        offers = v.method_8264();
        trade(v, offers.get(0), 5);
        tick(40);
        // Without the feature, the level-up after five trades leaves 4 offers, against the 8
        // listed at level 1 with it on.
        assertEquals(4, offers.size());
    }

    @Test
    void workstationHighlightsOnRollZero() {
        Uv.enable("workstation_highlights");
        int[] roll = {0};
        class_1646 v = villager(false);
        // Calls with bound 33 return roll[0] and all others return 0, so the test decides on which
        // tick the roll hits zero.
        v.random = new class_5819(0) {
            @Override public int method_43048(int bound) { return bound == 33 ? roll[0] : 0; }
        };
        v.method_18868().remember(class_4140.field_25160, new class_4208(null, new class_2338(3, 64, 3)));
        tick(1);
        v.method_18868().remember(class_4140.field_18439, new class_4208(null, new class_2338(-3, 64, 0)));
        tick(1);
        roll[0] = 1;
        tick(1);
        roll[0] = 0;
        v.method_7195(new class_3850(class_3852.entry(class_3852.field_17053), 1));
        tick(1);
        // Each particle sits at the top centre of a remembered block: (3,64,3) gives 3.5 65.0 3.5
        // and (-3,64,0) gives -2.5 65.0 0.5, with a count of 3 each; only these two are expected
        // over the four ticks.
        assertEquals("[3.5 65.0 3.5 3, -2.5 65.0 0.5 3]", w.particles.stream().filter(q -> q.type() == class_2398.field_11211)
            .map(q -> q.x() + " " + q.y() + " " + q.z() + " " + q.count()).toList().toString());
    }
}
