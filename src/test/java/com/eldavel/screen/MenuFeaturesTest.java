/*
 * Checks the anvil menu's result for a chestplate plus elytra, and the sort packet sent through a
 * class_634 for player p. The anvil is read by filling input slots 0 and 1 and reading slot 2,
 * with cost() taken through AnvilMenuAccessor. The sort test sets p.field_7512 to a chest menu,
 * the player's own menu and a trading menu in turn, and each time sends a class_2811 with the
 * matching menu id.
 */
package com.eldavel.screen;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import com.eldavel.config.FeatureRegistry;
import com.eldavel.mixin.AnvilMenuAccessor;
import com.eldavel.registry.ModRegistries;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The anvil's armoured elytra result and the sort button's packet, on the server player's menus. */
class MenuFeaturesTest {
    class_3222 p;
    class_1706 anvil;

    @BeforeEach
    void setUp() {
        Uv.reset();
        p = Uv.player(Uv.world(), "P", 0, 64, 0);
    }

    class_1799 result(class_1799 first, class_1799 second) {
        anvil.method_7611(0).method_7673(first);
        anvil.method_7611(1).method_7673(second);
        return anvil.method_7611(2).method_7677();
    }

    int cost() { return ((AnvilMenuAccessor) anvil).getCost().method_17407(); }

    @Test
    void anvilArmorsChestplate() {
        Uv.enable("armored_elytra");
        anvil = new class_1706(1, p.method_31548());
        class_1799 chest = new class_1799(class_1802.field_8873), elytra = new class_1799(class_1802.field_8833);
        class_1799 r = result(chest, elytra);
        // The result is the same chestplate item with ARMORED_ELYTRA at cost 3. The input chest
        // lacks the component, so the result is a separate stack.
        assertTrue(r.method_31574(class_1802.field_8873) && r.method_57826(ModRegistries.ARMORED_ELYTRA) && cost() == 3);
        assertFalse(r.method_57826(class_9334.field_49631) || chest.method_57826(ModRegistries.ARMORED_ELYTRA));
        assertEquals("Armored Elytra", ((class_9290) r.method_58694(class_9334.field_49632)).lines().get(0).getString());
        anvil.method_7625("Wings");
        assertEquals("Wings", anvil.method_7611(2).method_7677().method_7964().getString());
        // An already armored copy, a field_8600 stack or a second elytra as the first input each
        // give an empty result and cost 0.
        for (class_1799 first : new class_1799[] {r.method_7972(), new class_1799(class_1802.field_8600), elytra.method_7972()})
            assertTrue(result(first, elytra).method_7960() && cost() == 0);
    }

    static String slots(class_1263 inv, int... idx) {
        String s = "";
        // substring(10) drops the first ten characters of the item's toString, leaving names such
        // as dirt in the expected strings.
        for (int i : idx) s += inv.method_5438(i).method_7947() + inv.method_5438(i).method_7909().toString().substring(10) + " ";
        return s;
    }

    @Test
    void sortButtonSortsChestAndPlayerInventory() {
        class_634 net = new class_634(p.method_73183().method_8503(), p);
        class_1263 chest = new class_1263.Simple(27, null), inv = p.method_31548();
        p.field_7512 = new class_1707(1, inv, chest, 3);
        class_1792 stone = Uv.block("stone").method_8389(), dirt = Uv.block("dirt").method_8389();
        class_1799 worn = new class_1799(class_1802.IRON_SWORD);
        worn.method_7974(5);
        chest.method_5447(0, new class_1799(stone, 10));
        chest.method_5447(3, worn);
        chest.method_5447(5, new class_1799(stone, 60));
        chest.method_5447(7, new class_1799(class_1802.IRON_SWORD));
        chest.method_5447(26, new class_1799(dirt, 5));
        inv.method_5447(20, new class_1799(stone, 5));
        inv.method_5447(9, new class_1799(stone, 3));
        int[] idx = {0, 1, 2, 3, 4, 5, 26};
        String before = slots(chest, idx);
        Uv.enable("inventory_sorting");
        // Neither the (1, 5) packet nor the (1, 999) packet sent with sorting off changes the
        // chest, as the later check against before shows.
        net.method_52787(new class_2811(1, 5));
        FeatureRegistry.get("inventory_sorting").setEnabled(false);
        net.method_52787(new class_2811(1, 999));
        assertEquals(before, slots(chest, idx));
        Uv.enable("inventory_sorting");
        net.method_52787(new class_2811(1, 999));
        // The sorted chest holds dirt, then the two swords with the worn one second, then 10+60=70
        // stone as 64 and 6, and the rest empty. Player slots 9 and 20 keep their 3 and 5 stone.
        assertEquals("5dirt 1iron_sword 1iron_sword 64stone 6stone 0air 0air ", slots(chest, idx));
        assertTrue(chest.method_5438(2).method_7919() == 5 && slots(inv, 9, 20).equals("3stone 5stone "));
        inv.method_5447(8, new class_1799(dirt, 2));
        inv.method_5447(3, new class_1799(stone, 3));
        p.field_7512 = p.field_7498;
        // With the player's own menu, slots 0..8 and the slots from 9 sort apart. The dirt 2 and
        // stone 3 move to slots 0 and 1, while stone 3+5 merges to 8 in slot 9 and does not join
        // the stone in slot 1.
        net.method_52787(new class_2811(0, 999));
        assertEquals("2dirt 3stone 8stone 0air ", slots(inv, 0, 1, 9, 20));
        class_1646 v = new class_1646(class_1299.field_6077, p.method_73183());
        v.method_7195(new class_3850(class_3852.entry(class_3852.field_17053), 1));
        p.field_7512 = new class_1728(2, inv, v);
        // The payment is a copy of the villager's first offer's method_8246() stack, and slot 1
        // gets unrelated beef, so any sorting of this menu would show in slot 0.
        class_1799 pay = v.method_8264().get(0).method_8246().method_7972();
        p.field_7512.method_7611(0).method_7673(pay.method_7972());
        p.field_7512.method_7611(1).method_7673(new class_1799(Uv.item("beef")));
        net.method_52787(new class_2811(2, 999));
        assertTrue(p.field_7512.method_7611(0).method_7677().method_31574(pay.method_7909()), "a trading menu's payment is not sorted like storage");
    }
}
