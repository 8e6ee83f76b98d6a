/*
 * Breaks blocks as the player p in world w and checks the outcome by counting what remains:
 * blocks() counts matching block states still placed, and dropped() counts items lying in
 * class_1542 entities. Each test enables only its features and builds a layout with tree() or
 * vein(). It then switches sneaking, the held item and settings between brk() calls, so the order
 * of those calls inside a test decides each count.
 */
package com.eldavel.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Block breaks through the server player's interaction manager: capitator, vein miner, auto smelt, direct inventory. */
class BlockBreakHandlersTest {
    class_3218 w;
    class_3222 p;

    @BeforeEach
    void setUp() {
        Uv.reset();
        w = Uv.world();
        p = Uv.player(w, "Steve", 0.5, 10, 0.5);
    }

    /**
     * A null id uses class_1799.field_8037, and any other id builds a new stack, so tool damage
     * read after hold() starts from that new stack.
     */
    void hold(String id) { p.method_6122(class_1268.field_5808, id == null ? class_1799.field_8037 : new class_1799(Uv.item(id))); }

    /** How many of the item lie in the world as item entities. */
    int dropped(String id) {
        // Sums method_7947() of each matching stack rather than counting entities, and skips
        // entities whose method_31481() is true.
        return w.entities.stream().filter(e -> e instanceof class_1542 i && !i.method_31481() && i.method_6983().method_31574(Uv.item(id)))
            .mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum();
    }

    int blocks(String id) { return (int) w.blocks.values().stream().filter(s -> s.method_27852(Uv.block(id))).count(); }

    boolean brk(int x, int y, int z) { return p.field_13974.method_14266(new class_2338(x, y, z)); }

    /** A 5-log trunk at x=z=0 from y=0 with a branch log at (1,3,0) and (1,4,0). */
    void tree() {
        // Seven logs in all: the trunk at y=0..4 plus two branch logs touching it at y=3 and y=4.
        for (int y = 0; y < 5; y++) Uv.place(w, "oak_log", 0, y, 0);
        Uv.place(w, "oak_log", 1, 3, 0);
        Uv.place(w, "oak_log", 1, 4, 0);
        Uv.place(w, "oak_leaves", 0, 5, 0);
    }

    @Test
    void treeCapitatorFellsConnectedLogsWhenSneakingWithAxe() {
        Uv.enable("tree_capitator");
        tree();
        p.method_5660(true);
        hold("iron_axe");
        assertTrue(brk(0, 0, 0));
        assertEquals(0, blocks("oak_log"));
        assertEquals(7, dropped("oak_log"));
        assertEquals(1, blocks("oak_leaves"));
    }

    @Test
    void treeCapitatorBreaksOneLogUnlessSneakingWithAxeAndCapsAtMaxLogs() {
        Uv.enable("tree_capitator");
        tree();
        hold("iron_axe");
        // Logs fall from 7 to 6, 5, then 2, since max_logs=3 takes three including the one hit;
        // the 5 dropped are 1+1+3.
        brk(0, 0, 0); // not sneaking
        assertEquals(6, blocks("oak_log"));
        p.method_5660(true);
        hold(null); // require_axe is on by default
        brk(0, 1, 0);
        assertEquals(5, blocks("oak_log"));
        hold("iron_axe");
        Uv.set("tree_capitator", "max_logs", 3);
        brk(0, 2, 0);
        assertEquals(2, blocks("oak_log"));
        assertEquals(5, dropped("oak_log"));
    }

    /** Five coal ores in a row from (0,0,0) along x, one stone apart. */
    void vein(String ore) {
        // Six ores in all: x=0..4 are connected and x=6 stands alone because x=5 is left unplaced.
        for (int x = 0; x < 5; x++) Uv.place(w, ore, x, 0, 0);
        Uv.place(w, ore, 6, 0, 0);
    }

    @Test
    void veinMinerBreaksTheConnectedVeinUpToMaxBlocksAndLeavesLogs() {
        Uv.enable("vein_miner");
        vein("coal_ore");
        brk(4, 0, 0); // not sneaking: one block
        assertEquals(5, blocks("coal_ore"));
        p.method_5660(true);
        // Trace: the x=4 break left x=0..3 and x=6, and max_blocks=3 then takes x=0,1,2. The later
        // break at x=3 finds no ore beside it, so 1+3+1=5 ores drop.
        Uv.set("vein_miner", "max_blocks", 3);
        brk(0, 0, 0);
        assertEquals(2, blocks("coal_ore"));
        Uv.set("vein_miner", "max_blocks", 64);
        brk(3, 0, 0);
        assertEquals(1, blocks("coal_ore")); // the unconnected one at x=6
        assertEquals(5, dropped("coal_ore"));
        // Sneaking is still on and no hand item was set, yet breaking the trunk base takes only
        // that log, so the vein miner does not spread into logs.
        tree();
        brk(0, 0, 0);
        assertEquals(6, blocks("oak_log"));
    }

    @Test
    void veinMinerWithAutoSmeltAndPickaxeSmeltsTheWholeVein() {
        Uv.enable("vein_miner", "auto_smelt");
        vein("iron_ore");
        p.method_5660(true);
        hold("iron_pickaxe");
        brk(0, 0, 0);
        assertEquals(1, blocks("iron_ore"));
        assertEquals(5, dropped("iron_ingot"));
        assertEquals(0, dropped("raw_iron"));
    }

    @Test
    void autoSmeltNeedsAPickaxeAndDamagesIt() {
        Uv.enable("auto_smelt");
        vein("iron_ore");
        hold("iron_pickaxe");
        brk(0, 0, 0);
        assertEquals(1, dropped("iron_ingot"));
        assertEquals(2, p.method_6047().method_7919()); // the smelt and the break itself
        // A fresh axe: damage 1 is the break alone, and the raw_iron drop shows smelting needs a
        // pickaxe.
        hold("iron_axe");
        brk(1, 0, 0);
        assertEquals(1, dropped("raw_iron"));
        assertEquals(1, p.method_6047().method_7919());
    }

    @Test
    void directInventoryPutsDropsInTheInventoryAndVanillaDropsOtherwise() {
        vein("iron_ore");
        brk(0, 0, 0);
        assertEquals(1, dropped("raw_iron"));
        Uv.enable("direct_inventory");
        brk(1, 0, 0);
        // Unchanged at 1, because this break's raw_iron went to inventory slot 0 instead of the
        // world.
        assertEquals(1, dropped("raw_iron"));
        assertEquals(4, blocks("iron_ore"));
        assertTrue(p.method_31548().method_5438(0).method_31574(Uv.item("raw_iron")));
        // Selecting slot 1 first keeps the raw_iron in slot 0 when the pickaxe is put in hand.
        p.method_31548().selectedSlot = 1;
        hold("iron_pickaxe");
        Uv.place(w, "coal_ore", 0, 2, 0);
        w.field_9229 = new class_5819(3); // the first roll gives the ore's 2 experience
        brk(0, 2, 0);
        assertEquals(1, p.method_6047().method_7919(), "the tool wears as in a vanilla break");
        assertEquals(2, w.entities.stream().mapToInt(e -> e instanceof class_1303 o ? o.amount : 0).sum());
    }
}
