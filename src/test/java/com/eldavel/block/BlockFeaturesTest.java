/*
 * Drives block features through the server paths a player or a circuit uses: use() equips a stack
 * and calls the server player's block use at a z = 0 position, and fire() pulses a dispenser. Each
 * test starts from Uv.reset(), so only the features it enables are on, in a fresh world with one
 * player. Results are read back from block states, item entities and the world's event list.
 */
package com.eldavel.block;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Doors, dispensers, the wrench and bone meal, through the server player's block use and redstone. */
class BlockFeaturesTest {
    static final class_2350 N = class_2350.field_11043, E = class_2350.field_11034;
    static final class_1799 NONE = class_1799.field_8037;
    /**
     * Rebuilt before each test, so no block or entity carries over.
     */
    class_3218 w;
    class_3222 p;

    @BeforeEach
    void setUp() {
        Uv.reset();
        w = Uv.world();
        p = Uv.player(w, "P", 0.5, 64, 5.5);
    }

    static class_2338 at(int x, int y) { return new class_2338(x, y, 0); }
    class_2680 get(int x, int y) { return w.method_8320(at(x, y)); }
    void set(int x, int y, class_2680 s) { w.method_8652(at(x, y), s, 3); }
    static class_2680 st(String id) { return Uv.block(id).method_9564(); }
    boolean is(int x, int y, String id) { return get(x, y).method_27852(Uv.block(id)); }

    class_1269 use(class_1799 held, int x, int y) {
        // The same stack object goes into the hand and into the call, so any count a feature takes
        // off shows in the caller's stack.
        p.method_5673(class_1304.field_6173, held);
        return p.field_13974.method_14262(p, w, held, class_1268.field_5808, new class_3965(class_243.method_24953(at(x, y)), class_2350.field_11036, at(x, y), false));
    }

    boolean open(int x, int y) { return get(x, y).method_11654(class_2323.field_10945); }
    /**
     * Reads the newest event, so it throws if none was recorded.
     */
    int lastEvent() { return w.worldEvents.get(w.worldEvents.size() - 1).id(); }

    @Test
    void doubleDoorsMovePartner() {
        Uv.enable("double_doors");
        class_2680 door = st("oak_door").method_11657(class_2323.field_10938, N);
        for (int x : new int[] {0, 1}) {
            set(x, 64, door);
            set(x, 65, door.method_11657(class_2323.field_10946, class_2756.field_12609));
        }
        set(-1, 64, door.method_11657(class_2323.field_10938, class_2350.field_11035));
        // Using the upper half must open both halves of the same-facing door at x 1. The x -1
        // door, adjacent but facing field_11035, stays shut.
        use(NONE, 0, 65);
        assertTrue(open(0, 64) && open(1, 64) && open(1, 65) && !open(-1, 64) && lastEvent() == 1005);
        // Using the lower half closes the pair again, recording 1011 rather than 1005.
        use(NONE, 0, 64);
        assertTrue(!open(1, 64) && !open(1, 65) && lastEvent() == 1011);
    }

    // A dispenser at (0, y) facing (1, y) above floor, holding stack, given a redstone pulse.
    class_2601 fire(int y, String floor, class_1799 stack) {
        if (floor != null) set(1, y - 1, st(floor));
        set(0, y, st("dispenser").method_11657(class_2315.field_10918, E));
        class_2601 be = (class_2601) w.method_8321(at(0, y));
        be.method_5447(0, stack);
        // On then off makes one pulse and leaves (-1, y) unpowered.
        for (boolean on : new boolean[] {true, false}) w.setPowered(at(-1, y), on);
        return be;
    }

    long drops(class_1792 item) {
        // Counts item entities, so one entity holding several items counts once.
        return w.entities.stream().filter(e -> e instanceof class_1542 i && i.method_6983().method_31574(item)).count();
    }

    @Test
    void dispenserHarvestsRipeCropsOnly() {
        Uv.enable("dispenser_harvests");
        // Even i ripe, odd i one stage short (cane and cactus: 3 or 2 high).
        for (int i = 0; i < 12; i++) {
            int y = 64 + i * 5, u = i % 2;
            class_2680 s = new class_2680[] {st("wheat").method_11657(class_2302.AGE, 7 - u), st("melon_stem").method_11657(class_2513.field_11584, 7 - u),
                st("nether_wart").method_11657(class_2421.field_11306, 3 - u), st("cocoa").method_11657(class_2282.field_10779, 2 - u), st("sugar_cane"), st("cactus")}[i / 2];
            // Cane and cactus (i 8 to 11) get columns from y - 2 up to y when ripe and from y - 1
            // when not. Other crops are one block at y, and rows five apart keep the columns clear
            // of other dispensers.
            for (int h = i >= 8 ? 2 - u : 0; h >= 0; h--) set(1, y - h, s);
            fire(y, null, NONE);
            // Only ripe rows may leave air at (1, y), the spot the dispenser faces.
            assertEquals(u == 0, get(1, y).method_26215());
        }
        assertEquals(1, drops(class_1802.WHEAT));
        // The last shot is at i 11, the unripe cactus left standing.
        assertEquals(1001, lastEvent());
    }

    @Test
    void dispenserPlantsSeedsAndWart() {
        Uv.enable("dispenser_plants");
        // Planting uses one of the three items, leaving 2.
        assertEquals(2, fire(64, "farmland", new class_1799(class_1802.field_8317, 3)).method_5438(0).method_7947());
        fire(70, "farmland", new class_1799(class_1802.field_8790, 3));
        fire(76, "soul_sand", new class_1799(class_1802.field_8790, 3));
        // The item that grows nether_wart on soul sand is not planted over farmland at 70. One
        // item entity of it appears instead.
        assertTrue(is(1, 64, "wheat") && get(1, 70).method_26215() && is(1, 76, "nether_wart"));
        assertEquals(1, drops(class_1802.field_8790));
    }

    @Test
    void dispenserPlacesBlocks() {
        Uv.enable("dispenser_places");
        class_1792 stone = Uv.block("stone").method_8389();
        class_2601 be = fire(64, null, new class_1799(stone, 2));
        assertTrue(is(1, 64, "stone") && be.method_5438(0).method_7947() == 1);
        // Refires the same stack, now one stone, at a spot the first stone already fills, so it is
        // dropped and the slot ends empty.
        fire(64, null, be.method_5438(0));
        assertTrue(drops(stone) == 1 && be.method_5438(0).method_7960());
    }

    @Test
    void rotationWrenchTurnsFacings() {
        Uv.enable("rotation_wrench");
        class_1799 stick = new class_1799(class_1802.field_8600);
        set(0, 64, st("oak_stairs").method_11657(class_2741.field_12481, N));
        assertEquals(class_1269.field_5812, use(stick, 0, 64));
        assertEquals(E, get(0, 64).method_11654(class_2741.field_12481));
        // Adventure and spectator are each set alone and cleared before the next use.
        p.adventure = true;
        use(stick, 0, 64);
        p.adventure = false;
        p.spectator = true;
        use(stick, 0, 64);
        p.spectator = false;
        assertEquals(E, get(0, 64).method_11654(class_2741.field_12481), "adventure and spectator players may not turn blocks");
        set(0, 66, st("dispenser"));
        StringBuilder seen = new StringBuilder();
        // Records each use's new ordinal, or -1 if the use is refused. 345012 means all six uses
        // succeed, stepping one ordinal each time and wrapping after 5.
        for (int i = 0; i < 6; i++) seen.append(use(stick, 0, 66) == class_1269.field_5812 ? get(0, 66).method_11654(class_2741.field_12525).ordinal() : -1);
        assertEquals("345012", seen.toString());
        set(0, 68, st("hopper").method_11657(class_2741.field_12545, class_2350.field_11033));
        use(stick, 0, 68);
        assertEquals(N, get(0, 68).method_11654(class_2741.field_12545));
        class_2680 door = st("oak_door").method_11657(class_2323.field_10938, N);
        set(0, 70, door);
        set(0, 71, door.method_11657(class_2323.field_10946, class_2756.field_12609));
        // Using the upper half turns the lower half's facing and opens neither half.
        use(stick, 0, 71);
        assertEquals(E, get(0, 70).method_11654(class_2323.field_10938));
        assertFalse(open(0, 70) || open(0, 71));
        class_2680 piston = st("piston").method_11657(class_2665.field_12191, true);
        set(0, 74, piston);
        set(0, 76, st("stone"));
        // A piston with field_12191 true and plain stone both get field_5811, and the piston state
        // stays the same object.
        assertTrue(use(stick, 0, 74) == class_1269.field_5811 && use(stick, 0, 76) == class_1269.field_5811 && get(0, 74) == piston);
    }

    @Test
    void betterBonemealGrows() {
        Uv.enable("better_bonemeal");
        class_1799 meal = new class_1799(class_1802.BONE_MEAL, 10);
        String[] ids = {"kelp", "sugar_cane", "cactus", "bamboo", "vine", "glow_lichen"};
        for (int i = 0; i < ids.length; i++) set(2 * i, 70, st(ids[i]));
        for (int y = 71; y < 75; y++) set(0, y, st("water")); // kelp grows into water, three blocks of the four
        set(2, 71, st("sugar_cane"));
        set(2, 73, st("stone"));
        set(11, 70, st("stone"));
        for (int i = 0; i < ids.length; i++) assertEquals(class_1269.field_5812, use(meal, 2 * i, 70));
        // Each of the six uses takes one item: 10 - 6 = 4.
        assertTrue(meal.method_7947() == 4 && lastEvent() == 1505);
        // Counts include the block used on; the stone stops cane growth and takes a lichen side.
        String counts = "";
        for (String id : "kelp sugar_cane cactus bamboo bamboo_sapling vine glow_lichen".split(" "))
            counts += w.blocks.values().stream().filter(s -> s.method_27852(Uv.block(id))).count() + " ";
        // Kelp 1 + 3 = 4. Cane starts at 70 and 71, gains 72 and stops under the stone at 73,
        // giving 3. Cactus 1 + 3 = 4.
        assertEquals("4 3 4 1 3 6 6 ", counts);
        p.creative = true;
        use(meal, 0, 70);
        // A creative use must leave the count at 4.
        assertEquals(4, meal.method_7947());
    }
}
