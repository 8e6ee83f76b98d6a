/*
 * Drives the mod's configuration screen as a user would. It opens through ModMenu, feeds mouse,
 * key and character events into the client's callbacks, and asserts against the draw operations
 * each frame records (text, colours, tooltips) and against the saved config file. Every test
 * starts with Uv reset and the config file deleted. Afterwards, tearDown saves the defaults and
 * clears the screen and mouse, so later tests see a clean state. Pixel positions assume the
 * default 427x240 window.
 */
package com.eldavel.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import com.eldavel.config.Category;
import com.eldavel.config.ConfigManager;
import com.eldavel.config.Feature;
import com.eldavel.config.FeatureRegistry;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.ModMenu;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The config screen on the stand-in client: opened as the game opens it, driven by its input callbacks, read from its frames. */
class ConfigScreenTest {
    /**
     * The GLFW modifier bit for Control and the key codes for Escape, Enter and Backspace.
     */
    static final int CTRL = 2, ESC = 256, ENTER = 257, BACKSPACE = 259;
    // At the default 427x240 the first feature row spans y 76-100; its settings rows follow, 20 px each.
    // Row hit boxes end at the list's right edge less its scrollbar: 125 + 297 - 8 = 414.
    static final int ROW_Y = 85, RIGHT = 414;
    final class_310 mc = class_310.method_1551();

    @BeforeEach void setUp() throws Exception {
        // tearDown runs first to restore defaults; the file is then deleted so tests can watch a
        // save create it.
        tearDown();
        Files.deleteIfExists(ConfigManager.getConfigPath());
    }

    @AfterEach void tearDown() {
        Uv.reset();
        ConfigManager.save(); // the defaults, as the mod's start left the file
        mc.field_1755 = null;
        mc.mouseX = mc.mouseY = 0;
    }

    ConfigScreen open() { return (ConfigScreen) ModMenu.openConfigScreen("ultimate_vanilla"); }
    /**
     * Renders one frame and returns its recorded draw operations; tests call it repeatedly to
     * advance animations.
     */
    class_332 frame() { return mc.render(1f); }
    /**
     * Button 0 is the left button; mods carries modifier bits such as CTRL.
     */
    void click(double x, double y, int mods) { mc.onMouseButton(x, y, 0, mods); }
    void key(int k) { mc.onKey(k, true, 0); mc.onKey(k, false, 0); }
    void type(String s) { s.chars().forEach(c -> mc.onChar(c, 0)); }

    class_332.Op text(class_332 f, String s) {
        // The first text op drawn with exactly s; the test fails with the missing string if there
        // is none.
        return f.ops.stream().filter(o -> o.kind().equals("text") && o.what().equals(s)).findFirst().orElseThrow(() -> new AssertionError("not drawn: " + s));
    }
    /**
     * Clicks 2 px right of and 4 px below the text's drawn origin, inside the label.
     */
    void clickText(String s, int mods) { class_332.Op o = text(frame(), s); click(o.x() + 2, o.y() + 4, mods); }

    class_4185 button(String label) {
        // Matches by label prefix, so "Safe Mode" finds the button whether it reads ON or OFF.
        return (class_4185) mc.field_1755.children.stream().filter(c -> c instanceof class_4185 w && w.method_25369().getString().startsWith(label)).findFirst().orElseThrow();
    }
    // Clicks the middle of the button as drawn, where its label is.
    class_4185 press(String label) {
        class_4185 b = button(label);
        click(b.method_46426() + b.field_22758 / 2, b.method_46427() + 10, 0);
        return b;
    }

    List<String> rows() {
        // The feature ids of the list's current entries, in their shown order after any category
        // or search filter.
        return mc.field_1755.children.stream().filter(c -> c instanceof ConfigScreen.FeatureListWidget).findFirst()
                .map(c -> ((ConfigScreen.FeatureListWidget) c).entries.stream().map(e -> e.feature.id()).toList()).orElseThrow();
    }
    /**
     * The sidebar label: display name followed by the category's feature count in parentheses.
     */
    static String cat(Category c) { return c.getDisplayName() + " (" + FeatureRegistry.getByCategory(c).size() + ")"; }
    List<String> ids(List<Feature> fs) { return fs.stream().map(Feature::id).toList(); }

    JsonObject saved() throws Exception { return JsonParser.parseString(Files.readString(ConfigManager.getConfigPath())).getAsJsonObject(); }
    /**
     * Reads settings.<feature>.<key> from the saved file as an int.
     */
    int savedSetting(String f, String k) throws Exception { return saved().getAsJsonObject("settings").getAsJsonObject(f).get(k).getAsInt(); }

    // Expands the first row (tree_capitator) and lets its animation run.
    void expandFirst() {
        open();
        frame();
        // x 200 lies in the row body, away from its switch, so the click expands rather than
        // toggles.
        click(200, ROW_Y, 0);
        // 20 frames let the expansion animation finish before settings rows are read or clicked.
        for (int i = 0; i < 20; i++) frame();
    }

    @Test void modMenuOpensTheScreenSizedToTheWindow() {
        // Whatever screen method_1507(null) leaves becomes the parent; Escape must return to
        // exactly that object.
        mc.method_1507(null);
        class_437 title = mc.field_1755;
        class_437 s = open();
        assertSame(s, mc.field_1755);
        assertEquals(List.of(427, 240), List.of(s.field_22789, s.field_22790));
        key(ESC);
        assertSame(title, mc.field_1755);
    }

    // Also issue 8's config key: unbound it does nothing.
    @Test void boundConfigKeyOpensTheScreenOnTick() {
        class_304 k = class_304.ALL.stream().filter(b -> b.method_1431().equals("key.ultimate_vanilla.config")).findFirst().orElseThrow();
        try {
            // Unbound, the press opens nothing even after a tick.
            key(79);
            mc.tick();
            assertNull(mc.field_1755);
            k.setBoundKey(79);
            key(79);
            // Bound, the press alone opens nothing; the screen appears on the following tick, at
            // the window width.
            assertNull(mc.field_1755);
            mc.tick();
            assertInstanceOf(ConfigScreen.class, mc.field_1755);
            assertEquals(427, mc.field_1755.field_22789);
        } finally {
            // Unbinds with -1 so later tests see the key unbound again.
            k.setBoundKey(-1);
        }
    }

    @Test void frameShowsHeaderSidebarAndRows() {
        Uv.enable("tree_capitator", "zoom");
        open();
        class_332 f = frame();
        List<String> t = f.texts();
        // The header title and a counter of "2/" plus the total, for the two features enabled
        // above.
        assertTrue(t.containsAll(List.of("\u2726 Ultimate Vanilla (Beta) \u2014 Configuration", "2/" + FeatureRegistry.getAll().size() + " enabled")));
        // Sidebar labels are the text ops left of x 120 and between y 28 and 208.
        List<String> side = f.ops.stream().filter(o -> o.kind().equals("text") && o.x() < 120 && o.y() > 28 && o.y() < 208).map(class_332.Op::what).toList();
        List<String> cats = java.util.Arrays.stream(Category.values()).map(ConfigScreenTest::cat).toList();
        assertEquals(cats.subList(0, 8), side); // All first; the rest lie below the sidebar's fold
        assertEquals(130, text(f, "All").x()); // the selected category's name over the list
        class_332.Op name = text(f, "Tree Capitator");
        // The category name is the next text drawn after the feature name.
        assertEquals("Harvesting", t.get(t.indexOf("Tree Capitator") + 1));
        // The switch: a green track on the right of the row.
        assertTrue(f.ops.stream().anyMatch(o -> o.color() == 0xFF2ECC71 && o.y() >= name.y() && o.y2() <= name.y() + 20 && o.x() > 370));
    }

    @Test void categoryClickAndSearchFilter() {
        open();
        clickText(cat(Category.MOBS), 0);
        assertEquals(ids(FeatureRegistry.getByCategory(Category.MOBS)), rows());
        click(140, 40, 0); // the search box
        type("ore");
        assertEquals(ids(FeatureRegistry.search("ore")), rows());
        // auto_smelt's id has no "ore" in it, so the search matches more than ids.
        assertTrue(rows().contains("auto_smelt") && rows().contains("more_mob_heads"));
        clickText(cat(Category.HARVESTING), 0);
        // Picking a category clears the search box, which is the screen's first child.
        assertEquals("", ((class_342) mc.field_1755.children.get(0)).method_1882());
        assertEquals(ids(FeatureRegistry.getByCategory(Category.HARVESTING)), rows());
        click(140, 40, 0);
        type("ore");
        // Deleting the three typed characters brings back the full category list.
        for (int i = 0; i < 3; i++) key(BACKSPACE);
        assertEquals(ids(FeatureRegistry.getByCategory(Category.HARVESTING)), rows());
    }

    @Test void rowSwitchTogglesAndSavesElsewhereExpands() throws Exception {
        open();
        frame();
        // A click on the switch toggles the feature and saves the file at once.
        click(RIGHT - 20, ROW_Y, 0);
        assertTrue(FeatureRegistry.get("tree_capitator").isEnabled());
        assertTrue(saved().get("tree_capitator").getAsBoolean());
        // A click elsewhere in the row leaves the state as it was and starts expansion; settings
        // text appears only after animation frames.
        click(200, ROW_Y, 0);
        assertTrue(FeatureRegistry.get("tree_capitator").isEnabled());
        assertFalse(frame().texts().contains("Max Logs"));
        for (int i = 0; i < 20; i++) frame();
        assertTrue(frame().texts().containsAll(List.of("Max Logs", "Require Axe")));
    }

    @Test void intSettingStepsWithinBoundsAndSaves() throws Exception {
        expandFirst();
        // max_logs starts at 128: minus gives 127, then two presses of plus give 129.
        clickText("-", 0);
        assertEquals(127, savedSetting("tree_capitator", "max_logs"));
        clickText("+", 0);
        clickText("+", 0);
        assertEquals(129, savedSetting("tree_capitator", "max_logs"));
        // At the bounds of 256 and 1 the buttons change nothing.
        Uv.set("tree_capitator", "max_logs", 256);
        clickText("+", 0);
        assertEquals(256, FeatureRegistry.get("tree_capitator").getSettingValue("max_logs"));
        Uv.set("tree_capitator", "max_logs", 1);
        clickText("-", 0);
        assertEquals(1, savedSetting("tree_capitator", "max_logs"));
    }

    void edit(String typed) {
        // A Ctrl-click on the number, drawn as the current value, opens the edit box; six
        // backspaces clear up to the 6-digit limit.
        clickText(String.valueOf(FeatureRegistry.get("tree_capitator").getSettingValue("max_logs")), CTRL);
        for (int i = 0; i < 6; i++) key(BACKSPACE);
        type(typed);
    }

    @Test void ctrlClickEditBox() throws Exception {
        expandFirst();
        Feature f = FeatureRegistry.get("tree_capitator");
        clickText("128", 0); // a plain click on the number opens nothing
        type("5");
        assertEquals(128, f.getSettingValue("max_logs"));
        edit("1234567");
        assertTrue(frame().texts().contains("123456")); // at most 6
        // Escape closes only the box and discards the edit; the config screen itself stays open.
        key(ESC);
        assertSame(ConfigScreen.class, mc.field_1755.getClass());
        assertEquals(128, f.getSettingValue("max_logs"));
        edit("9a9x9");
        assertTrue(frame().texts().contains("999")); // digits only, shown in the box
        key(ENTER);
        assertEquals(256, savedSetting("tree_capitator", "max_logs")); // clamped to the max
        edit("42");
        click(200, 10, 0); // elsewhere
        assertEquals(42, savedSetting("tree_capitator", "max_logs"));
        // Empty input on Enter leaves the previous value, 42, in place.
        edit("");
        key(ENTER);
        assertEquals(42, f.getSettingValue("max_logs"));
    }

    @Test void booleanSettingTogglesOnClick() throws Exception {
        expandFirst();
        // require_axe is the second settings row (y 120-140); its switch sits 28 px in from the right, 6 px down.
        click(RIGHT - 24, 130, 0);
        assertFalse(saved().getAsJsonObject("settings").getAsJsonObject("tree_capitator").get("require_axe").getAsBoolean());
        click(RIGHT - 24, 130, 0);
        assertEquals(true, FeatureRegistry.get("tree_capitator").getSettingValue("require_axe"));
    }

    @Test void enableAndDisableAllActOnTheSelectedCategory() throws Exception {
        open();
        List<Feature> harv = FeatureRegistry.getByCategory(Category.HARVESTING);
        clickText(cat(Category.HARVESTING), 0);
        // With Harvesting selected, only its features turn on, so the enabled count equals its
        // size.
        press("Enable All");
        assertEquals(harv.size(), FeatureRegistry.getEnabledCount());
        assertTrue(harv.stream().allMatch(Feature::isEnabled));
        assertTrue(saved().get(harv.get(0).id()).getAsBoolean());
        clickText(cat(Category.ALL), 0);
        // With All selected, both buttons act on every feature, and the disabled state is saved.
        press("Enable All");
        assertEquals(FeatureRegistry.getAll().size(), FeatureRegistry.getEnabledCount());
        press("Disable All");
        assertEquals(0, FeatureRegistry.getEnabledCount());
        assertFalse(saved().get("zoom").getAsBoolean());
    }

    @Test void safeModeButton() throws Exception {
        open();
        class_4185 b = press("Safe Mode");
        // The user toggle flips safe mode, saves it and relabels the same button.
        assertTrue(FeatureRegistry.isUserSafeMode());
        assertTrue(saved().get("safe_mode").getAsBoolean());
        assertEquals("Safe Mode: ON", b.method_25369().getString());
        press("Safe Mode");
        assertEquals("Safe Mode: OFF", b.method_25369().getString());
        // With the server forcing safe mode, the reopened screen shows ON. Hovering the button's
        // centre draws the server tooltip, and no Safe button has field_22763 set.
        FeatureRegistry.setServerForcesSafeMode(true);
        open();
        class_4185 safe = button("Safe Mode");
        mc.mouseX = safe.method_46426() + safe.field_22758 / 2;
        mc.mouseY = safe.method_46427() + 10;
        class_332 f = frame();
        assertTrue(f.texts().contains("Safe Mode: ON"));
        assertTrue(f.ops.stream().anyMatch(o -> o.kind().equals("tooltip") && o.what().equals("You are on a server \u2014 safe mode cannot be disabled")));
        assertFalse(mc.field_1755.children.stream().anyMatch(c -> c instanceof class_4185 w && w.method_25369().getString().startsWith("Safe") && w.field_22763));
    }

    @Test void resetDefaultsRestoresEveryFeatureAndSetting() throws Exception {
        Uv.enable("zoom", "tree_capitator");
        Uv.set("zoom", "zoom_level", 20);
        Uv.set("tree_capitator", "require_axe", false);
        open();
        // Reset disables every feature, returns zoom_level to 50 and require_axe to true, and
        // writes these to the file.
        press("Reset Defaults");
        assertEquals(0, FeatureRegistry.getEnabledCount());
        assertEquals(50, FeatureRegistry.get("zoom").getSettingValue("zoom_level"));
        assertEquals(true, FeatureRegistry.get("tree_capitator").getSettingValue("require_axe"));
        assertEquals(50, savedSetting("zoom", "zoom_level"));
        assertFalse(saved().get("zoom").getAsBoolean());
    }

    @Test void doneAndEscapeSaveAndReturnToParent() throws Exception {
        mc.method_1507(null);
        class_437 title = mc.field_1755;
        open();
        // Done saves and returns to the parent; after the file is deleted, Escape does the same.
        press("Done");
        assertSame(title, mc.field_1755);
        assertTrue(Files.exists(ConfigManager.getConfigPath()));
        Files.delete(ConfigManager.getConfigPath());
        open();
        key(ESC);
        assertSame(title, mc.field_1755);
        assertTrue(Files.exists(ConfigManager.getConfigPath()));
    }

    @Test void hoveringARowShowsItsDescription() {
        open();
        // Hovering the first row draws the feature's description as a tooltip; moving off the list
        // draws no tooltip at all.
        mc.mouseX = 200;
        mc.mouseY = ROW_Y;
        assertTrue(frame().ops.stream().anyMatch(o -> o.kind().equals("tooltip") && o.what().equals(FeatureRegistry.get("tree_capitator").description())));
        mc.mouseY = 10;
        assertTrue(frame().ops.stream().noneMatch(o -> o.kind().equals("tooltip")));
    }

    @Test void wheelScrollsTheListUnderTheCursor() {
        open();
        String all = cat(Category.ALL), vis = cat(Category.VISUALS);
        assertFalse(frame().texts().contains(vis));
        // Ten wheel steps over the sidebar at x 60 scroll only the sidebar: Visuals comes into
        // view and All leaves, while the feature list is untouched.
        mc.onScroll(60, 100, 0, -10);
        List<String> t = frame().texts();
        assertTrue(t.contains(vis) && !t.contains(all) && t.contains("Tree Capitator"));
        // One step over the list at x 200 scrolls only the list, past Tree Capitator to Vein
        // Miner.
        mc.onScroll(200, 100, 0, -1);
        t = frame().texts();
        assertTrue(t.contains(vis) && !t.contains("Tree Capitator") && t.contains("Vein Miner"));
    }

    @Test void collapsingAScrolledEntryBringsTheTopRowBack() {
        open();
        clickText(cat(Category.COMBAT), 0);
        int top = text(frame(), "Swing Through Grass").y();
        click(200, ROW_Y + 72, 0); // safe_mounts, the 4th of 5 rows: with its setting open the list overflows by 8 px
        for (int i = 0; i < 20; i++) frame();
        mc.onScroll(200, 150, 0, -1);
        click(200, ROW_Y + 64, 0); // collapses it again, 8 px higher up
        for (int i = 0; i < 20; i++) frame();
        // Once the entry collapses the list no longer overflows, so its scroll is pulled back and
        // the top row returns to its first position.
        assertEquals(top, text(frame(), "Swing Through Grass").y());
    }

    @Test void pressOnAScrollbarStartsADrag() throws Exception {
        open();
        frame();
        class_437 s = mc.field_1755;
        click(118, 50, 0); // category scrollbar, over the Harvesting row
        assertTrue(dragging(s.children.get(1)));
        click(418, 100, 0); // feature scrollbar: the earlier drag ends
        assertFalse(dragging(s.children.get(1)));
        assertTrue(dragging(s.children.get(2)));
        click(200, 10, 0); // any press clears the drag, so frames can be drawn again (the drag polls GLFW)
        assertFalse(dragging(s.children.get(2)));
        assertTrue(frame().texts().contains("All"));
        // After the drags, the full feature list is still shown.
        assertEquals(FeatureRegistry.getAll().size(), rows().size());
    }

    static boolean dragging(Object w) throws Exception {
        // getDeclaredField on the runtime class requires each scrollbar widget's class to declare
        // the field itself; setAccessible opens it for reading.
        var f = w.getClass().getDeclaredField("draggingScrollbar");
        f.setAccessible(true);
        return f.getBoolean(w);
    }
}
