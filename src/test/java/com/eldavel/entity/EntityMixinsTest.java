/*
 * Exercises gameplay features of the mod one at a time. Each test enables a feature through Uv,
 * builds a small scene with the helpers here, then drives it by ticks, kills, uses or block
 * breaks. It then asserts what can be seen afterwards: drops, orbs, health, removal, particles or
 * stored blocks. setUp gives every test a fresh world and a player at (0.5, 64, 0.5). Roll pins
 * the random int rolls so that chance-based behaviour fires on demand.
 */
package com.eldavel.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The death, mob and player mixins, each driven through the stand-in's own flow (ticks, deaths, uses, breaks).
class EntityMixinsTest {
    class_3218 w;
    class_3222 p;

    @BeforeEach void setUp() {
        Uv.reset();
        w = Uv.world();
        p = Uv.player(w, "Steve", 0.5, 64, 0.5);
    }

    /**
     * Calls method_3748 once per tick with a supplier that always answers true. Tests count these
     * calls exactly, e.g. 30 for a fuse to run out.
     */
    void tick(int n) { for (int i = 0; i < n; i++) w.method_8503().method_3748(() -> true); }

    <T extends class_1297> T add(T e, double x, double y, double z) {
        // The position is set before the entity joins the world, so it enters at its final spot.
        e.method_5814(x, y, z);
        w.method_8649(e);
        return e;
    }

    /**
     * Every mob from here stands at y 64 and z 0.5, on top of any floor() layer at y 63.
     */
    class_1548 creeper(double x) { return add(new class_1548(class_1299.field_6046, w), x, 64, 0.5); }

    /**
     * Lays a (2r+1) by (2r+1) stone square, depth layers deep, going down from y 63. floor(4, 1)
     * gives 9*9 = 81 blocks and floor(4, 5) gives 405: the block counts the explosion tests
     * assert.
     */
    void floor(int r, int depth) {
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) for (int y = 63; y > 63 - depth; y--) Uv.place(w, "stone", x, y, z);
    }

    /**
     * A 1000-point hit from a damage source with no entities behind it, enough to kill every
     * entity these tests use.
     */
    void kill(class_1309 e) { e.method_64397(w, new class_1282(null, null), 1000); }

    <T> List<T> all(Class<T> c) { return w.entities.stream().filter(c::isInstance).filter(e -> !e.method_31481()).map(c::cast).toList(); }

    /**
     * Stacks of the item entities still present, so a picked-up or removed item is not counted.
     */
    List<class_1799> drops() { return all(class_1542.class).stream().map(class_1542::method_6983).toList(); }

    // A random whose every int roll is `next`.
    static class Roll extends class_5819 {
        /**
         * Left mutable so a test can turn a miss into a hit between ticks, as the chicken test
         * does.
         */
        int next;
        Roll(int next) { super(0); this.next = next; }
        /**
         * The bound is ignored, so every int roll returns next whatever its range; Roll(0) makes
         * each 1-in-N chance succeed.
         */
        @Override public int method_43048(int bound) { return next; }
    }

    @Test void keepInventoryKeepsEveryDropAndKeepExperienceOnlyTheOrbs() {
        p.method_31548().method_5447(0, new class_1799(class_1802.field_8477));
        p.field_7520 = 5;
        // With only keep_experience on, the held stack still drops as an item, but no experience
        // orb appears.
        Uv.enable("keep_experience");
        kill(p);
        assertEquals(1, drops().size());
        assertTrue(all(class_1303.class).isEmpty());
        // Reset between halves, then only keep_inventory is enabled for alex and the mob; the same
        // world w is reused.
        Uv.reset();
        Uv.enable("keep_inventory");
        class_3222 alex = Uv.player(w, "Alex", 0.5, 64, 0.5);
        alex.method_31548().method_5447(0, new class_1799(class_1802.field_8477));
        alex.field_7520 = 5;
        kill(alex);
        kill(creeper(3));
        assertEquals(1, drops().size());
        assertFalse(alex.method_31548().method_5438(0).method_7960());
        // keep_inventory affects players only: alex keeps slot 0, while the mob killed alongside
        // still leaves its orb.
        assertEquals(1, all(class_1303.class).size(), "mobs still drop: the creeper's experience");
    }

    @Test void shulkerDropsExactlyTwoShells() {
        Uv.enable("double_shulker_shells");
        kill(add(new class_1606(class_1299.field_6109, w), 0.5, 64, 3));
        List<class_1799> d = drops();
        // A single item entity carrying a stack of two, not two separate entities.
        assertEquals(1, d.size());
        assertEquals(2, d.get(0).method_7947());
        assertSame(class_1802.field_8815, d.get(0).method_7909());
    }

    @Test void silenceNamedMobIsSilentAndSkipsItsServerAi() {
        Uv.enable("silence_mobs");
        floor(4, 1);
        class_1548 quiet = creeper(2.5), loud = creeper(-1.5);
        // Only the exact name "Silence" counts; the lower-case "silence" on the other mob leaves
        // it unaffected.
        quiet.method_5665(class_2561.method_43470("Silence"));
        loud.method_5665(class_2561.method_43470("silence"));
        quiet.method_5980(p);
        loud.method_5980(p);
        // 31 ticks is one tick to start the fuse plus a 30-tick fuse, the same count angryCreepers
        // sees with that feature off.
        tick(31);
        assertTrue(quiet.method_5701());
        assertFalse(quiet.method_31481()); // its ignite goal never ran
        assertFalse(loud.method_5701());
        assertTrue(loud.method_31481());
    }

    @Test void confettiCreeperMakesSoundAndParticlesAndBreaksNothing() {
        Uv.enable("confetti_creepers");
        floor(4, 1);
        class_1548 c = creeper(0.5);
        c.method_7004();
        // After the fuse runs out the mob is gone. The blast is replaced by 30 particles of one
        // type within 3 blocks and a sound, and all 81 floor blocks remain.
        tick(30);
        assertTrue(c.method_31481());
        assertEquals(30, w.particles.size());
        assertTrue(w.particles.stream().allMatch(q -> q.type() == class_2398.field_43379 && Math.abs(q.x() - c.x) <= 3));
        assertTrue(w.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_14917));
        assertEquals(81, w.blocks.size());
    }

    /**
     * True if any stored block equals the default fire state.
     */
    boolean fire() { return w.blocks.containsValue(Uv.block("fire").method_9564()); }

    @Test void antiGriefKeepsBlocksAndFireForCreeperGhastAndWitherOnly() {
        Uv.enable("anti_creeper_grief", "anti_ghast_grief", "anti_wither_grief");
        floor(4, 5);
        w.field_9229 = new Roll(0); // every fire roll hits
        class_1548 c = creeper(0.5);
        c.method_7004();
        tick(30);
        assertTrue(c.method_31481());
        class_243 at = new class_243(0.5, 64, 0.5);
        class_1684 skull = add(new class_1684(class_1299.field_6082, w), 0.5, 64, 0.5);
        skull.method_7432(add(new class_1528(class_1299.field_6119, w), 0, 80, 0));
        // Two more power-3 blasts at the floor centre: one sourced from the skull, whose owner is
        // the mob at y 80, and one from the mob at y 70.
        new class_9892(w, skull, at, 3, true).explode();
        new class_9892(w, add(new class_1571(class_1299.field_6107, w), 0, 70, 0), at, 3, true).explode();
        // All 405 floor blocks survive all three blasts, and no fire appears although Roll(0)
        // makes every fire roll hit.
        assertEquals(405, w.blocks.size());
        assertFalse(fire());
        skull.method_7432(creeper(20)); // a creeper counts only as the direct source
        new class_9892(w, skull, at, 3, true).explode();
        // With the skull as the direct source and a creeper only as owner, nothing is protected:
        // the centre block goes and fire is placed.
        assertTrue(w.method_8320(new class_2338(0, 63, 0)).method_26215());
        assertTrue(fire());
    }

    @Test void phantomGrowsWithTargetsTimeSinceRest() {
        Uv.enable("larger_phantoms");
        class_1593 ph = add(new class_1593(class_1299.field_6078, w), 0.5, 70, 0.5);
        ph.method_5980(p);
        class_3445<?> rest = class_3468.field_15419.method_14956(class_3468.field_15429);
        // Sets the player's time-since-rest stat directly. After one tick, 50000 gives the
        // targeting phantom size 3 and 400000 gives size 11.
        p.method_14248().method_15023(p, rest, 50000);
        tick(1);
        assertEquals(3, ph.method_7084());
        p.method_14248().method_15023(p, rest, 400000);
        tick(1);
        assertEquals(11, ph.method_7084());
    }

    @Test void chickenShedsAFeatherOnAZeroRoll() {
        Uv.enable("chicken_shedding");
        class_1428 ch = add(new class_1428(class_1299.field_6132, w), 3, 64, 0.5);
        // A non-zero roll sheds nothing; switching the same Roll to 0 sheds a feather on the next
        // tick.
        Roll roll = new Roll(5999);
        ch.random = roll;
        tick(1);
        assertTrue(drops().isEmpty());
        roll.next = 0;
        tick(1);
        assertSame(class_1802.field_8153, drops().get(0).method_7909());
    }

    @Test void mobRidingTakesReducedDamagePlayersAndUnmountedFull() {
        Uv.enable("safe_mounts");
        Uv.set("safe_mounts", "reduction", 75);
        class_1428 mount = add(new class_1428(class_1299.field_6132, w), 3, 64, 0.5);
        class_1548 rider = creeper(3), walker = creeper(6);
        rider.method_5804(mount);
        p.method_5804(mount);
        // Each of the three takes the same 8-point hit with no attacker.
        for (class_1309 e : List.of(rider, walker, p)) e.method_64397(w, new class_1282(null, null), 8);
        // From these results the starting health is 20. The rider's 8 is cut by 75% to 2, leaving
        // 18, while the walker and the mounted player take the full 8 and are left with 12.
        assertEquals(List.of(18f, 12f, 12f), List.of(rider.method_6032(), walker.method_6032(), p.method_6032()));
    }

    @Test void noteBlockEventScaresNearbyHostilesUntilTimeRunsOut() {
        Uv.enable("monster_note_blocks");
        class_2338 pos = new class_2338(0, 64, 0);
        Uv.place(w, "note_block", 0, 64, 0);
        class_1548 near = creeper(10.5), far = creeper(30.5);
        near.method_5980(p);
        far.method_5980(p);
        // The queued block event alone triggers the scare; no note actually has to play.
        w.method_8427(pos, Uv.block("note_block"), 0, 0); // as a powered note block queues it
        tick(1);
        assertNull(near.method_5968());
        // The mob within range loses its target and is pushed, with one velocity component exactly
        // 0.4 and another positive. The one at x 30.5 is out of range and keeps the player.
        assertEquals(0.4, near.method_18798().field_1351, 1e-9);
        assertTrue(near.method_18798().field_1352 > 0);
        assertSame(p, far.method_5968());
        // While scared, a new target is refused straight away.
        near.method_5980(p);
        assertNull(near.method_5968());
        // After 100 more ticks the scare has expired, so the same call now sets the player as
        // target.
        tick(100);
        near.method_5980(p);
        assertSame(p, near.method_5968());
    }

    @Test void silkTouchSpawnerDropsItself() {
        Uv.enable("silk_touch_spawners");
        class_2338 pos = new class_2338(1, 64, 0);
        p.method_5673(class_1304.field_6173, new class_1799(class_1802.IRON_PICKAXE));
        Uv.place(w, "spawner", 1, 64, 0);
        // Breaking the spawner with an unenchanted pickaxe drops nothing.
        p.field_13974.method_14266(pos);
        assertTrue(drops().isEmpty());
        Object2IntLinkedOpenHashMap<class_6880<class_1887>> silk = new Object2IntLinkedOpenHashMap<>();
        // Puts the enchantment holder at level 1 into the held pickaxe's component; a spawner
        // placed again and broken then drops the spawner item.
        silk.put(new class_6880.class_6883<>(class_1893.field_9099, new class_1887()), 1);
        p.method_6047().method_57379(class_9334.field_49633, new class_9304(silk));
        Uv.place(w, "spawner", 1, 64, 0);
        p.field_13974.method_14266(pos);
        assertSame(class_1802.field_8849, drops().get(0).method_7909());
    }

    @Test void sneakingSwapsAllArmourWithAStand() {
        Uv.enable("armor_stand_swap");
        class_1531 st = add(new class_1531(class_1299.field_6131, w), 1.5, 64, 0.5);
        class_1799 helmet = new class_1799(class_1802.field_8283), legs = new class_1799(class_1802.field_8218);
        p.method_5673(class_1304.field_6169, helmet);
        st.method_5673(class_1304.field_6172, legs);
        class_243 hit = new class_243(0, 0.1, 0);
        // Without sneaking, the interaction moves nothing, so the player's helmet stays the same
        // object.
        p.interactAt(st, hit, class_1268.field_5808);
        assertSame(helmet, p.method_6118(class_1304.field_6169));
        // Sneaking swaps every armour slot at once. The stand's empty helmet slot comes across
        // too, leaving the player's head empty.
        p.method_5660(true);
        p.interactAt(st, hit, class_1268.field_5808);
        assertSame(helmet, st.method_6118(class_1304.field_6169));
        assertSame(legs, p.method_6118(class_1304.field_6172));
        assertTrue(p.method_6118(class_1304.field_6169).method_7960());
    }

    @Test void climbingForwardGetsTwoAndAHalfTimesTheSpeed() {
        Uv.enable("enhanced_ladders");
        for (int y = 64; y < 70; y++) for (int z = 0; z < 2; z++) Uv.place(w, "vine", 0, y, z); // forward input drifts z
        tick(5);
        assertEquals(64, p.method_23318(), 1e-9); // no forward input: no climbing
        // Forward input drives the climb. From 64 to 66 in 5 ticks is no rise on the first tick,
        // then 0.5 on each of the next four.
        p.field_6250 = 1;
        tick(5);
        assertEquals(66, p.method_23318(), 1e-9); // 0.5 a tick after the first (0.2 without the feature)
    }

    @Test void litCampfireNearbyGivesRegenerationEveryTwentiethTick() {
        Uv.enable("campfire_healing");
        floor(1, 1);
        // alex stands 40 blocks away, beside a campfire at x 44 whose field_17352 property is set
        // to false.
        class_3222 alex = Uv.player(w, "Alex", 40.5, 64, 0.5);
        Uv.place(w, "stone", 40, 63, 0);
        class_2680 lit = Uv.place(w, "campfire", 4, 64, 0);
        w.method_8652(new class_2338(44, 64, 0), lit.method_11657(class_3922.field_17352, false), 3);
        // Nothing at tick 19. At tick 20 the player within range of the lit fire gets the effect
        // with values 100 and 0, and alex gets nothing.
        tick(19);
        assertFalse(p.method_6059(class_1294.field_5924));
        tick(1);
        class_1293 regen = p.effects.get(class_1294.field_5924);
        assertEquals(List.of(100, 0), List.of(regen.method_5584(), regen.method_5578()));
        assertFalse(alex.method_6059(class_1294.field_5924));
    }

    @Test void emptyBoatIsRemovedAfterDespawnTimeAndAPassengerResets() {
        Uv.enable("kill_empty_boats");
        // A despawn_time of 10 shows here as 200 empty ticks before removal.
        Uv.set("kill_empty_boats", "despawn_time", 10);
        class_10255 boat = add(new class_10255(class_1299.OAK_BOAT, w) {}, 0.5, 64, 0.5);
        // The 150 ticks spent empty before boarding leave no trace, because the passenger resets
        // the count. After dismounting, 200 more ticks keep the boat and the 201st removes it.
        tick(150);
        p.method_5804(boat);
        tick(1);
        p.method_5848();
        tick(200);
        assertFalse(boat.method_31481());
        tick(1);
        assertTrue(boat.method_31481());
    }

    @Test void swordCountsAnEntityWithinReachAsInRange() {
        Uv.enable("swing_through_grass");
        p.entityInteractionRange = 0; // a lowered range attribute: the plain check then reaches 3 from the eyes
        // The chicken sits 3 below the player's feet: out of reach for the plain check, within it
        // once a sword is held.
        class_1428 ch = add(new class_1428(class_1299.field_6132, w), 0.5, 61, 0.5);
        assertFalse(p.method_56094(ch, 3));
        p.method_5673(class_1304.field_6173, new class_1799(class_1802.IRON_SWORD));
        assertTrue(p.method_56094(ch, 3));
    }

    @Test void itemFrameHoldingAnItemIsInvisible() {
        Uv.enable("invisible_item_frames");
        class_1533 f = new class_1533(w, new class_2338(0, 64, 0), class_2350.field_11036);
        // An empty frame stays visible; only holding an item makes it invisible.
        assertFalse(f.method_5767());
        f.method_6935(new class_1799(class_1802.field_8477));
        assertTrue(f.method_5767());
    }
}
