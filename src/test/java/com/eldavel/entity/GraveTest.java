/*
 * Checks the grave feature end to end: a death with items, use by the owner and by someone else,
 * breaking, and the block entity's saved data. A death stores each stack in a grave block entity
 * and adds a text display naming the owner. The owner's use returns the items and clears both,
 * another player's use is refused, and a break drops the contents at the breaker. Every test
 * starts with graves enabled in a fresh world, with Steve at (0.5, 64, 0.5).
 */
package com.eldavel.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import com.eldavel.block.entity.GraveBlockEntity;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Graves through the player's death (GraveDeathMixin), the grave's use and break, and its saved data.
class GraveTest {
    class_3218 w;
    class_3222 steve;
    final class_2338 spot = new class_2338(0, 64, 0);

    @BeforeEach void setUp() {
        Uv.reset();
        Uv.enable("graves");
        w = Uv.world();
        steve = Uv.player(w, "Steve", 0.5, 64, 0.5);
    }

    /**
     * Kills in the player's own world with a 1000-point hit from a source with no entities.
     */
    static void kill(class_1657 p) { p.method_64397((class_3218) p.method_73183(), new class_1282(null, null), 1000); }

    static class_1799 stack(class_1792 item) { return new class_1799(item); }

    // Dies holding diamonds and wearing a helmet and a chestplate.
    void dieWithItems() {
        // Three stacks in total (5 diamonds as one stack plus two armour pieces), which is why
        // graves report an item count of 3.
        steve.method_31548().method_5447(0, new class_1799(class_1802.field_8477, 5));
        steve.method_5673(class_1304.field_6169, stack(class_1802.field_8283));
        steve.method_5673(class_1304.field_6174, stack(class_1802.field_8873));
        kill(steve);
    }

    <T> List<T> all(Class<T> c) { return w.entities.stream().filter(c::isInstance).filter(e -> !e.method_31481()).map(c::cast).toList(); }

    boolean emptyInv(class_1657 p) {
        // Checks slots 0 to 40, the same 41 entries the saved item list holds.
        for (int i = 0; i < 41; i++) if (!p.method_31548().method_5438(i).method_7960()) return false;
        return true;
    }

    void use(class_3222 p) {
        // Uses the grave as a click on the top face of spot, sent through the interaction manager
        // with the player's main-hand stack.
        p.field_13974.method_14262(p, w, p.method_6047(), class_1268.field_5808, new class_3965(class_243.method_24953(spot), class_2350.field_11036, spot, false));
    }

    @Test void deathTakesFirstFreeSpotWithItemsAndNamedDisplay() {
        // Stone at Steve's own block makes that spot taken, so the grave lands at (-1, 64, -1),
        // the first free spot in the search.
        Uv.place(w, "stone", 0, 64, 0);
        dieWithItems();
        GraveBlockEntity g = (GraveBlockEntity) w.method_8321(new class_2338(-1, 64, -1));
        assertEquals(3, g.getItemCount());
        assertEquals(steve.method_5667(), g.getOwner());
        assertTrue(emptyInv(steve));
        assertTrue(all(class_1542.class).isEmpty());
        class_8113.class_8123 d = all(class_8113.class_8123.class).get(0);
        assertEquals("Grave of Steve", d.text.getString());
        // The display sits at the grave block's centre in x and z, 1.25 above its base: -1 + 0.5
        // and 64 + 1.25.
        assertEquals(List.of(-0.5, 65.25, -0.5), List.of(d.x, d.y, d.z));
    }

    @Test void noGraveAboveTheBuildLimitSoTheItemsDrop() {
        // Ten above the height given by method_31600 no grave can be placed, so all three stacks
        // drop as items.
        steve.method_5814(0.5, w.method_31600() + 10, 0.5);
        dieWithItems();
        assertEquals(3, all(class_1542.class).size());
    }

    @Test void noGraveForEmptyInventoryCreativeOrKeepInventory() {
        // An empty inventory makes no grave. Creative alex drops its single stack as an item, and
        // bob, under keep_inventory, keeps his. No block entity is created for any of them.
        kill(steve);
        class_3222 alex = Uv.player(w, "Alex", 5.5, 64, 0.5);
        alex.creative = true;
        alex.method_31548().method_5447(0, stack(class_1802.field_8477));
        kill(alex);
        assertEquals(1, all(class_1542.class).size());
        Uv.enable("keep_inventory");
        class_3222 bob = Uv.player(w, "Bob", 9.5, 64, 0.5);
        bob.method_31548().method_5447(0, stack(class_1802.field_8477));
        kill(bob);
        assertFalse(emptyInv(bob));
        assertTrue(w.blockEntities.isEmpty());
    }

    @Test void ownerRetrievesArmourIntoEmptySlotsRestIntoInventoryOverflowDropped() {
        dieWithItems();
        class_3222 alex = Uv.player(w, "Alex", 1.5, 64, 0.5);
        use(alex);
        assertEquals("This is not your grave!", alex.messages.get(0).getString());
        // The refused use leaves all 3 stacks in the grave.
        assertEquals(3, ((GraveBlockEntity) w.method_8321(spot)).getItemCount());

        class_3222 back = Uv.player(w, "Steve", 1.5, 64, 1.5); // respawned: same name, same UUID
        class_1799 own = stack(class_1802.field_8873);
        back.method_5673(class_1304.field_6174, own);
        // Slots 0 to 34 are filled, so 35 is the only free inventory slot and takes the 5
        // diamonds. The grave's chestplate finds its slot worn and no room elsewhere, so it drops.
        for (int i = 0; i < 35; i++) back.method_31548().method_5447(i, stack(class_1802.field_20391));
        use(back);
        // The empty helmet slot takes the grave's helmet, and the chestplate already worn stays
        // the same object.
        assertSame(class_1802.field_8283, back.method_6118(class_1304.field_6169).method_7909());
        assertSame(own, back.method_6118(class_1304.field_6174));
        assertEquals(5, back.method_31548().method_5438(35).method_7947());
        assertSame(class_1802.field_8873, all(class_1542.class).get(0).method_6983().method_7909());
        assertEquals("Retrieved your items!", back.messages.get(0).getString());
        // A full retrieval removes the grave block and its display together.
        assertTrue(w.method_8320(spot).method_26215());
        assertTrue(all(class_8113.class_8123.class).isEmpty());
    }

    @Test void breakingDropsTheRestAtTheBreakerAndRemovesDisplay() {
        dieWithItems();
        class_3222 alex = Uv.player(w, "Alex", 4.5, 64, 0.5);
        alex.field_13974.method_14266(spot);
        // All three stacks appear at x 4.5, where the breaker stands, not at the grave.
        assertEquals(3, all(class_1542.class).stream().filter(i -> i.method_23317() == 4.5).count());
        assertTrue(all(class_8113.class_8123.class).isEmpty());
        assertTrue(w.method_8320(spot).method_26215());
    }

    @Test void blockEntityWritesAndReadsBackMissingEntriesAsDefaults() {
        dieWithItems();
        GraveBlockEntity g = (GraveBlockEntity) w.method_8321(spot);
        class_11372 out = new class_11372();
        g.write(out);
        // Reading an empty map sets each field to its default: UUID 0/0, an empty name and an
        // empty item list.
        g.read(new class_11368(Map.of()));
        assertEquals(List.of(new UUID(0, 0), "", 0), List.of(g.getOwner(), g.getOwnerName(), g.getItems().size()));
        g.removeDisplayEntity(); // no display id now: the display stays
        assertEquals(1, all(class_8113.class_8123.class).size());
        // Reading the written data back restores owner, name and the 41-entry list with its 3
        // non-empty stacks.
        g.read(new class_11368(out.data));
        assertEquals(List.of(steve.method_5667(), "Steve", 41, 3), List.of(g.getOwner(), g.getOwnerName(), g.getItems().size(), g.getItemCount()));
        g.removeDisplayEntity(); // its id was read back
        assertTrue(all(class_8113.class_8123.class).isEmpty());
    }
}
