/*
 * Exercises client features through the client object from class_310.method_1551(): key events,
 * ticks, rendered frames recorded as draw ops, mouse clicks, and joins to a fresh world with a
 * server-side player behind the connection. The toggles in ClientFeatureToggle and ZoomFeature are
 * static. For that reason tearDown puts them, the open screen, the connection and every key
 * binding back to a known state after each test. Results are read from draw ops, the hit result,
 * the overlay message, recorded sounds and the server player's container.
 */
package com.eldavel.client;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import com.eldavel.config.FeatureRegistry;
import com.eldavel.gui.ConfigScreen;
import com.eldavel.handler.ClientFeatureToggle;
import com.eldavel.handler.ZoomFeature;
import com.eldavel.registry.ModRegistries;
import java.util.List;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientFeaturesTest {
    final class_310 mc = class_310.method_1551();

    @BeforeEach void setUp() { Uv.reset(); }

    @AfterEach void tearDown() {
        mc.disconnect();
        mc.field_1755 = null;
        ClientFeatureToggle.autoWalk = ClientFeatureToggle.toggleStance = false;
        ClientFeatureToggle.coordinatesHud = true;
        ZoomFeature.active = false;
        class_304.unpressAll();
        // Calls method_1436 on every binding until it returns false, so presses left over from
        // this test are used up before the next one.
        for (class_304 k : class_304.ALL) while (k.method_1436()) ;
    }

    // Joins a fresh integrated server's world as a client player; entry null = singleplayer.
    class_746 join(class_642 entry) {
        class_3218 sw = Uv.world();
        class_638 cw = new class_638();
        class_746 p = new class_746(mc, cw);
        cw.method_8649(p);
        // The connection pairs the server with a server-side player at the origin, which
        // sortButton reaches through method_1562().
        mc.joinWorld(cw, p, new class_634(sw.method_8503(), Uv.player(sw, "P", 0, 64, 0)), entry);
        return p;
    }

    /**
     * Down and up both arrive before any tick, so a binding must keep the press until the next
     * tick.
     */
    void press(int key) { mc.onKey(key, true, 0); mc.onKey(key, false, 0); }

    List<class_332.Op> drawn(String kind, String prefix) {
        // Each call renders a new frame, so the ops reflect the state at the moment of the call.
        return mc.render(1f).ops.stream().filter(o -> o.kind().equals(kind) && o.what().startsWith(prefix)).toList();
    }

    void ticks(int n) { for (int i = 0; i < n; i++) mc.tick(); }

    @Test void keyBindings() {
        // These presses come with no world joined. The first tick turns on both walk toggles but
        // drops the one that needs a player.
        press(89); press(72); press(74);
        mc.tick();
        assertTrue(ClientFeatureToggle.autoWalk);
        assertTrue(ClientFeatureToggle.toggleStance);
        assertTrue(ClientFeatureToggle.coordinatesHud, "J with no player is dropped");
        join(null);
        // Now in a world, 74 turns the coordinates line off and 89 turns auto walk back off.
        press(74); press(89);
        // 67 is held, not released, so zoom stays on only until its release is ticked.
        mc.onKey(67, true, 0);
        mc.tick();
        assertFalse(ClientFeatureToggle.coordinatesHud);
        assertFalse(ClientFeatureToggle.autoWalk);
        assertTrue(ZoomFeature.active);
        mc.onKey(67, false, 0);
        mc.tick();
        assertFalse(ZoomFeature.active);
    } // the config key: ConfigScreenTest.boundConfigKeyOpensTheScreenOnTick

    @Test void coordinatesHud() {
        // 12.6 shows as 13 and -2.5 as -3, so halves round away from zero.
        join(null).method_5814(12.6, 64.0, -2.5);
        assertEquals(List.of(), drawn("text", "XYZ"));
        Uv.enable("coordinates_hud");
        class_332.Op op = drawn("text", "XYZ").get(0);
        assertEquals(List.of("XYZ: 13 64 -3", 8, 8), List.of(op.what(), op.x(), op.y()));
        ClientFeatureToggle.coordinatesHud = false;
        assertEquals(List.of(), drawn("text", "XYZ"));
    }

    @Test void horseStats() {
        class_746 p = join(null);
        Uv.enable("horse_stats");
        assertEquals(List.of(), drawn("text", "HP"));
        // Riding a vehicle that is not a class_1496 draws nothing.
        p.method_5804(new class_10255(class_1299.OAK_BOAT, mc.field_1687) {});
        assertEquals(List.of(), drawn("text", "HP"));
        class_1496 horse = new class_1496(class_1299.field_6139, mc.field_1687) {};
        horse.attributes.put(class_5134.field_23719, 0.225);
        horse.attributes.put(class_5134.field_23728, 0.5);
        horse.method_6033(15);
        p.method_5804(horse);
        class_332.Op op = drawn("text", "HP").get(0);
        // Fixed inputs pin the output: attributes 0.225 and 0.5 read 9.7 b/s and 1.62 m, and
        // health 15 reads 15/20. The line is placed at y 30 even with the coordinates line off.
        assertEquals(List.of("HP: 15/20  Speed: 9.7 b/s  Jump: 1.62 m", 8, 30), List.of(op.what(), op.x(), op.y()));
    }

    @Test void durabilityPing() {
        class_746 p = join(null);
        Uv.enable("durability_ping");
        class_1799 sword = new class_1799(class_1802.IRON_SWORD);
        sword.method_7974(226); // 24 of 250 left: at or under 10 %
        p.method_6122(class_1268.field_5808, sword);
        // Fails if the warning takes 10 or more ticks to appear.
        for (int t = 0; mc.overlayMessage == null; t++, mc.tick()) assertTrue(t < 10); // in step with the 10-tick check
        assertEquals("Iron Sword is about to break! 24 uses left", mc.overlayMessage.getString());
        assertEquals(1, mc.field_1687.sounds.stream().filter(s -> s.sound() == class_3417.field_14833).count());
        mc.overlayMessage = null;
        ticks(10);
        assertNull(mc.overlayMessage, "once per damage value");
        // Damage 100 leaves 150 uses, above the threshold, which arms the warning again.
        sword.method_7974(100);
        ticks(10);
        assertNull(mc.overlayMessage);
        sword.method_7974(226);
        ticks(10);
        assertEquals("Iron Sword is about to break! 24 uses left", mc.overlayMessage.getString(), "re-armed");
        class_1799 helmet = new class_1799(class_1802.field_8283);
        helmet.method_7974(160);
        p.method_5673(class_1304.field_6169, helmet);
        // After nine ticks the earlier sword text still shows. The helmet, with 5 uses left from
        // damage 160, is reported on the tenth tick.
        ticks(9);
        assertEquals("Iron Sword is about to break! 24 uses left", mc.overlayMessage.getString());
        ticks(1);
        assertEquals("Chainmail Helmet is about to break! 5 uses left", mc.overlayMessage.getString());
    }

    @Test void zoom() {
        join(null);
        Uv.enable("zoom");
        mc.onKey(67, true, 0);
        mc.tick();
        mc.render(1f);
        // Holding 67 with the feature on gives 42, and releasing it returns the normal 70.
        assertEquals(42f, mc.gameRenderer.lastFov, 1e-4);
        mc.onKey(67, false, 0);
        mc.tick();
        mc.render(1f);
        assertEquals(70f, mc.gameRenderer.lastFov, 1e-4);
    }

    // Hovers the slot of the open inventory screen in a frame, then clicks it.
    void clickSlot(int index, int button) {
        class_1735 s = mc.field_1724.field_7512.method_7611(index);
        // Centres the 176 by 166 image in the scaled screen, then adds the slot's offset plus 8 to
        // land inside the slot.
        mc.mouseX = (mc.scaledWidth - 176) / 2 + s.field_7873 + 8;
        mc.mouseY = (mc.scaledHeight - 166) / 2 + s.field_7872 + 8;
        mc.render(1f);
        mc.onMouseButton(mc.mouseX, mc.mouseY, button, 0);
    }

    @Test void quickArmorSwap() {
        class_746 p = join(null);
        Uv.enable("quick_armor_swap");
        class_1799 old = new class_1799(class_1802.field_8283);
        old.method_7974(7);
        p.method_5673(class_1304.field_6169, old);
        p.method_31548().method_5447(9, new class_1799(class_1802.field_8283));
        p.method_31548().method_5447(10, new class_1799(class_1802.field_8600, 4));
        press(69);
        mc.tick();
        // A right click on a helmet swaps it with the worn one. The new helmet is worn with damage
        // 0, the old one lands in slot 9 with damage 7, and nothing stays on the cursor.
        clickSlot(9, 1);
        assertEquals(0, p.method_6118(class_1304.field_6169).method_7919());
        assertEquals(7, p.method_31548().method_5438(9).method_7919());
        assertTrue(p.field_7512.method_34255().method_7960());
        clickSlot(10, 1); // not armour: vanilla right click takes half
        assertEquals(2, p.field_7512.method_34255().method_7947());
        clickSlot(10, 0);
        clickSlot(9, 0); // left click: vanilla pickup
        // A left click picks the damaged helmet up and leaves the worn one in place.
        assertEquals(7, p.field_7512.method_34255().method_7919());
        assertEquals(0, p.method_6118(class_1304.field_6169).method_7919());
    }

    @Test void sortButton() {
        class_746 p = join(null);
        class_3222 sp = mc.method_1562().serverPlayer;
        class_1263 chest = new class_1263.Simple(27, null);
        chest.method_5447(0, new class_1799(class_1802.field_8600, 10));
        chest.method_5447(3, new class_1799(class_1802.field_8283));
        chest.method_5447(5, new class_1799(class_1802.field_8600, 20));
        // The server player's menu holds the stocked chest, while the client's menu holds an empty
        // one of the same shape. Any sorting seen must therefore have run on the server side.
        sp.field_7512 = new class_1707(1, sp.method_31548(), chest, 3);
        p.field_7512 = new class_1707(1, p.method_31548(), new class_1263.Simple(27, null), 3);
        class_476 screen = new class_476((class_1707) p.field_7512, p.method_31548(), class_2561.method_43470("Chest"));
        mc.method_1507(screen);
        assertEquals(List.of(), drawn("sprite", "ultimate_vanilla:sort_button"));
        Uv.enable("inventory_sorting");
        mc.method_1507(screen);
        class_332.Op b = drawn("sprite", "ultimate_vanilla:sort_button").get(0);
        // The button is an 18 by 18 box, and the click lands on its centre.
        assertEquals(List.of(279, 40, 297, 58), List.of(b.x(), b.y(), b.x2(), b.y2()));
        mc.onMouseButton(b.x() + 9, b.y() + 9, 0, 0);
        assertTrue(chest.method_5438(0).method_31574(class_1802.field_8283));
        // Sorting puts the helmet first, merges 10 + 20 into 30 in slot 1 and empties slot 5.
        assertEquals(30, chest.method_5438(1).method_7947());
        assertTrue(chest.method_5438(5).method_7960());
    }

    @Test void swingThroughGrass() {
        class_746 p = join(null);
        p.method_5814(0.5, 64, 0.5); // looking along +z
        mc.field_1687.method_8652(new class_2338(0, 65, 1), Uv.block("minecraft:tall_grass").method_9564(), 3);
        class_1548 mob = new class_1548(class_1299.field_6046, mc.field_1687);
        mob.method_5814(0.5, 64, 2.5);
        mc.field_1687.method_8649(mob);
        p.method_6122(class_1268.field_5808, new class_1799(class_1802.IRON_SWORD));
        // Each check renders a frame first, since the hit result in field_1765 is read after it.
        mc.render(1f);
        assertInstanceOf(class_3965.class, mc.field_1765, "feature off: the grass");
        Uv.enable("swing_through_grass");
        mc.render(1f);
        // With the feature on and a sword held, the pick passes through the grass to the mob
        // behind it.
        assertSame(mob, ((class_3966) mc.field_1765).method_17782());
        mc.field_1687.method_8652(new class_2338(0, 65, 1), Uv.block("minecraft:stone").method_9564(), 3);
        mc.render(1f);
        assertInstanceOf(class_3965.class, mc.field_1765, "a wall: the block");
        mc.field_1687.method_8652(new class_2338(0, 65, 1), Uv.block("minecraft:tall_grass").method_9564(), 3);
        p.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8600));
        mc.render(1f);
        assertInstanceOf(class_3965.class, mc.field_1765, "no sword: the grass");
    }

    @Test void armoredElytraRender() {
        class_746 p = join(null);
        p.capeTexture = class_2960.method_60655("test", "cape");
        class_1799 chest = new class_1799(class_1802.field_8873);
        p.method_5673(class_1304.field_6174, chest);
        String wings = "elytra minecraft:textures/entity/equipment/wings/elytra.png", cape = "cape test:cape";
        Uv.enable("armored_elytra");
        // With the feature on and a chest item lacking the component, only the cape is submitted.
        assertEquals(List.of(cape), mc.gameRenderer.renderPlayer(p).submitted);
        chest.method_57379(ModRegistries.ARMORED_ELYTRA, class_3902.field_17274);
        // The ARMORED_ELYTRA component makes the wings draw and hides the cape.
        assertEquals(List.of(wings), mc.gameRenderer.renderPlayer(p).submitted);
        FeatureRegistry.get("armored_elytra").setEnabled(false);
        assertEquals(List.of(cape, wings), mc.gameRenderer.renderPlayer(p).submitted);
    }

    @Test void customTitleLogo() {
        mc.scaledWidth = 1920;
        try {
            mc.method_1507(null);
            // The logo is the only texture drawn. It is 537 wide and centred, (1920 - 537) / 2
            // giving 691 in whole pixels, and spans 30 to 275 in height.
            assertEquals(List.of(new class_332.Op("texture", "ultimate_vanilla:textures/gui/title/custom_logo.png", 691, 30, 1228, 275, -1)),
                    drawn("texture", ""));
        } finally { mc.scaledWidth = 427; }
    }

    @Test void safeModeOnJoin() {
        Uv.enable("vein_miner");
        join(new class_642("Server", "localhost"));
        // Joining a listed server forces safe mode, so the risky vein_miner reads as off even
        // though its own flag stays set.
        assertFalse(FeatureRegistry.isEnabled("vein_miner"));
        mc.method_1507(new ConfigScreen(null));
        class_339 safe = Screens.getButtons(mc.field_1755).stream()
                .filter(b -> b.method_25369().getString().startsWith("Safe Mode")).findFirst().orElseThrow();
        // While the server forces safe mode, the Safe Mode button has field_22763 false.
        assertFalse(safe.field_22763);
        mc.disconnect();
        // Disconnecting lifts the forced safe mode, and a singleplayer join does not bring it
        // back.
        assertTrue(FeatureRegistry.isEnabled("vein_miner"));
        join(null);
        assertTrue(FeatureRegistry.isEnabled("vein_miner"));
    }
}
