/*
 * Puts player p in world w and drives block use, item use, deaths, a respawn copy, the
 * method_23668 check and server ticks. Results are read from block states, dropped item entities,
 * inventory counts and entity state. Several tests repeat one action with a feature, adventure or
 * creative switched, so each assertion depends on the switches made just before it.
 */
package com.eldavel.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import com.eldavel.registry.ModRegistries;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Block use, item use, deaths, respawn copy, the elytra check and the server tick, through the stand-in's flows. */
class FeatureEventsTest {
    class_3218 w;
    class_3222 p;

    @BeforeEach
    void setUp() {
        Uv.reset();
        w = Uv.world();
        p = Uv.player(w, "Steve", 0.5, 1, 2.5);
    }

    void hold(String id, int n) { p.method_6122(class_1268.field_5808, id == null ? class_1799.field_8037 : new class_1799(Uv.item(id), n)); }

    int dropped(String id) {
        return w.entities.stream().filter(e -> e instanceof class_1542 i && !i.method_31481() && i.method_6983().method_31574(Uv.item(id)))
            .mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum();
    }

    /**
     * Sums method_7947() over inventory slots 0..40 that hold the item, so stacks split across
     * slots add up.
     */
    static int count(class_1657 pl, String id) {
        int n = 0;
        for (int i = 0; i < 41; i++) if (pl.method_31548().method_5438(i).method_31574(Uv.item(id))) n += pl.method_31548().method_5438(i).method_7947();
        return n;
    }

    class_1269 use(class_2338 pos) {
        // Uses the held stack on pos with a hit built from method_24953(pos) and face field_11036,
        // and returns the class_1269 that the tests compare.
        return p.field_13974.method_14262(p, w, p.method_6047(), class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    void tick(int n) { for (int i = 0; i < n; i++) w.method_8503().method_3748(() -> true); }

    @Test
    void rightClickHarvestDropsMatureCropAndReplantsWithAutoReplant() {
        Uv.enable("right_click_harvest");
        class_2338 a = new class_2338(0, 0, 0), b = new class_2338(1, 0, 0), c = new class_2338(2, 0, 0);
        class_2680 ripe = Uv.block("wheat").method_9564().method_11657(class_2302.AGE, 7);
        w.method_8501(a, ripe);
        w.method_8501(b, ripe);
        w.method_8501(c, ripe.method_11657(class_2302.AGE, 3));
        p.adventure = true;
        assertEquals(class_1269.field_5811, use(a)); // adventure mode may not change blocks
        p.adventure = false;
        assertEquals(class_1269.field_5812, use(a));
        assertTrue(w.method_8320(a).method_26215());
        // Harvesting the age-7 wheat at a clears the block and drops one wheat and one
        // wheat_seeds.
        assertEquals(1, dropped("wheat"));
        assertEquals(1, dropped("wheat_seeds"));
        Uv.enable("auto_replant");
        use(b);
        // With auto_replant, b is set back to the default wheat state instead of cleared, and its
        // wheat adds to the dropped total, 1+1=2.
        assertSame(Uv.block("wheat").method_9564(), w.method_8320(b));
        assertEquals(2, dropped("wheat"));
        assertEquals(class_1269.field_5811, use(c)); // unripe: the normal use
        assertEquals(3, (int) w.method_8320(c).method_11654(class_2302.AGE));
    }

    @Test
    void cauldronConcreteHardensPowderAndLowersTheWater() {
        Uv.enable("cauldron_concrete");
        class_2338 pos = new class_2338(0, 0, 0);
        w.method_8501(pos, Uv.block("water_cauldron").method_9564().method_11657(class_2741.field_12513, 3));
        hold("red_concrete_powder", 4);
        p.adventure = true;
        assertEquals(class_1269.field_5811, use(pos)); // adventure mode may not change blocks
        p.adventure = false;
        // Survival use: the cauldron goes from level 3 to 2, one powder leaves the 4-stack and one
        // red_concrete enters the inventory.
        assertEquals(class_1269.field_5812, use(pos));
        assertEquals(1, count(p, "red_concrete"));
        assertEquals(3, p.method_6047().method_7947());
        assertEquals(2, (int) w.method_8320(pos).method_11654(class_2741.field_12513));
        // In creative the stack stays at 3. Level 2 goes to 1, then 1 empties the cauldron, and a
        // use on the plain cauldron yields nothing, so concrete totals 1+1+1=3.
        p.creative = true;
        use(pos);
        assertEquals(3, p.method_6047().method_7947());
        use(pos); // the last level empties it into the plain cauldron
        assertSame(Uv.block("cauldron"), w.method_8320(pos).method_26204());
        use(pos);
        assertSame(Uv.block("cauldron"), w.method_8320(pos).method_26204());
        assertEquals(3, count(p, "red_concrete"));
    }

    @Test
    void sitOnStairsRidesASeatThatLeavesWithTheRider() {
        Uv.enable("sit_on_stairs");
        class_2338 pos = new class_2338(0, 0, 0);
        Uv.place(w, "oak_stairs", 0, 0, 0);
        hold("stick", 1);
        // While holding a stick, the use does not seat the player; only an empty hand does.
        use(pos);
        assertFalse(p.method_5765());
        hold(null, 0);
        assertEquals(class_1269.field_5812, use(pos));
        class_1297 seat = p.method_5854();
        assertEquals(0.5, seat.method_23317());
        assertEquals(0.0, seat.method_23318());
        assertFalse(seat.method_64397(w, new class_1282(p, p), 100));
        // Two ticks of riding leave the seat in place, then one tick of sneaking dismounts the
        // player and removes the seat.
        tick(2);
        assertFalse(seat.method_31481());
        p.method_5660(true);
        tick(1);
        assertFalse(p.method_5765());
        assertTrue(seat.method_31481());
    }

    @Test
    void monsterNoteBlockScaresHostilesNearbyAndStillPlays() {
        Uv.enable("monster_note_blocks");
        class_2338 pos = new class_2338(0, 0, 0);
        Uv.place(w, "note_block", 0, 0, 0);
        class_1548 near = new class_1548(class_1299.field_6046, w), far = new class_1548(class_1299.field_6046, w);
        // near is 5 blocks from the note block and far is 30, and both start by targeting p, so
        // only distance decides which one is scared.
        near.method_5814(5.5, 0, 0.5);
        far.method_5814(30.5, 0, 0.5);
        near.method_5980(p);
        far.method_5980(p);
        w.method_8649(near);
        w.method_8649(far);
        use(pos);
        // near loses its target and gets positive x motion, away from the block at x=0. It stays
        // scared for fewer than 100 ticks: time+99 counts as scared and time+100 does not.
        assertNull(near.method_5968());
        assertTrue(near.method_18798().field_1352 > 0);
        assertTrue(ScaredMobTracker.isScared(near.method_5667(), w.method_75260() + 99));
        assertFalse(ScaredMobTracker.isScared(near.method_5667(), w.method_75260() + 100));
        assertSame(p, far.method_5968());
        assertEquals(1, (int) w.method_8320(pos).method_11654(class_2428.NOTE));
    }

    @Test
    void xpBottlingTradesSevenPointsAndABottleForBottleOEnchanting() {
        Uv.enable("xp_bottling");
        p.method_7255(6);
        hold("glass_bottle", 2);
        class_1799 held = p.method_6047();
        // Six points are not enough, so the use passes and both bottles stay.
        assertEquals(class_1269.field_5811, p.field_13974.method_14256(p, w, held, class_1268.field_5808));
        assertEquals(2, p.method_6047().method_7947());
        p.method_7255(1);
        // At seven points one bottle becomes one experience_bottle, and both field_7495 and
        // field_7520 drop to 0.
        assertEquals(class_1269.field_5812, p.field_13974.method_14256(p, w, held, class_1268.field_5808));
        assertEquals(1, count(p, "glass_bottle"));
        assertEquals(1, count(p, "experience_bottle"));
        assertEquals(0, p.field_7495);
        assertEquals(0, p.field_7520);
    }

    void kill(class_1309 e) {
        // Places each victim at (0.5,0,0.5) and hits it for 1000 with a source built from p.
        e.method_5814(0.5, 0, 0.5);
        w.method_8649(e);
        e.method_64397(w, new class_1282(p, p), 1000);
    }

    @Test
    void deathDropsElytraMembranesAndHeadsOnlyWhenEnabled() {
        kill(new class_1510(class_1299.field_6116, w));
        kill(new class_1420(class_1299.field_6108, w));
        Uv.enable("dragon_drops_elytra", "bat_membranes", "more_mob_heads");
        Uv.set("more_mob_heads", "drop_chance", 100);
        kill(new class_1510(class_1299.field_6116, w));
        kill(new class_1420(class_1299.field_6108, w));
        kill(new class_1588(class_1299.field_6051, w) {});
        // The first two kills ran with the features off. The four asserted items equal all four
        // item entities in the world, so those kills dropped nothing.
        assertEquals(1, dropped("elytra"));
        assertEquals(1, dropped("phantom_membrane"));
        assertEquals(1, dropped("zombie_head"));
        assertEquals(1, dropped("dragon_head"));
        assertEquals(4, w.entities.stream().filter(e -> e instanceof class_1542).count());
    }

    @Test
    void villagerDeathIsBroadcast() {
        class_1646 v = new class_1646(class_1299.field_6077, w);
        kill(v);
        assertTrue(p.messages.isEmpty());
        Uv.enable("villager_death_messages");
        kill(new class_1646(class_1299.field_6077, w));
        assertEquals(1, p.messages.size());
        assertEquals(v.method_5476().getString() + " died", p.messages.get(0).getString());
    }

    @Test
    void respawnKeepsInventoryAndExperienceWhenEnabled() {
        hold("diamond", 3);
        p.method_7255(20);
        class_3222 lost = new class_3222(w, "Steve");
        // Copies p into a new class_3222 with false; without the features the copy gets no
        // diamonds and field_7495 of 0.
        lost.method_14203(p, false);
        assertEquals(0, count(lost, "diamond"));
        assertEquals(0, lost.field_7495);
        Uv.enable("keep_inventory", "keep_experience");
        class_3222 kept = new class_3222(w, "Steve");
        kept.method_14203(p, false);
        assertEquals(3, count(kept, "diamond"));
        // With both features on, the copy keeps the three diamonds and matches p's field_7520,
        // field_7510 and field_7495 of 20.
        assertEquals(p.field_7520, kept.field_7520);
        assertEquals(p.field_7510, kept.field_7510);
        assertEquals(20, kept.field_7495);
    }

    @Test
    void armoredElytraComponentPassesTheCustomElytraCheck() {
        p.method_5814(0.5, 50, 0.5);
        class_1799 chest = new class_1799(Uv.item("chainmail_chestplate"));
        p.method_5673(class_1304.field_6174, chest);
        Uv.enable("armored_elytra");
        // method_23668 stays false with the feature on but no component, and with the component
        // but the feature off; only both together make it true.
        assertFalse(p.method_23668());
        chest.method_57379(ModRegistries.ARMORED_ELYTRA, class_3902.field_17274);
        com.eldavel.config.FeatureRegistry.get("armored_elytra").setEnabled(false);
        assertFalse(p.method_23668());
        Uv.enable("armored_elytra");
        assertTrue(p.method_23668());
    }

    @Test
    void elevatorCleanupRemovesMarkersOffWoolEveryHundredthTickWhileEnabled() {
        // kept sits on wool at y=0, while gone's wool at y=5 is replaced by stone. Nothing is
        // removed over 100 ticks while elevators are off.
        class_1533 kept = marker(0), gone = marker(5);
        Uv.place(w, "stone", 0, 5, 0);
        tick(100);
        assertFalse(gone.method_31481());
        Uv.enable("elevators");
        // Steps one tick at a time and fails if gone outlives 100 ticks, so the loop stops right
        // after the tick that ran the cleanup.
        for (int t = 0; !gone.method_31481(); t++, tick(1)) assertTrue(t < 100);
        assertFalse(kept.method_31481());
        Uv.place(w, "stone", 0, 0, 0); // the next run is 100 ticks on
        // The last run was the tick just passed, so 99 more ticks leave kept in place and the
        // 100th removes it.
        tick(99);
        assertFalse(kept.method_31481());
        tick(1);
        assertTrue(kept.method_31481());
    }

    class_1533 marker(int y) {
        Uv.place(w, "white_wool", 0, y, 0);
        class_1533 f = new class_1533(w, new class_2338(0, y, 0), class_2350.field_11036);
        f.method_5780("elevs.marker");
        w.method_8649(f);
        return f;
    }
}
