/*
 * Shows every feature from FeatureRegistry as a category sidebar and a scrollable list of
 * expandable rows, where the user can switch features on and off and change their boolean, int and
 * enum settings, and most such changes are written at once through ConfigManager.save.
 * method_25426 builds the search box, the CategoryListWidget, the footer buttons and a hidden
 * number field, while refreshFeatureList swaps in a new FeatureListWidget whenever the category,
 * the search text or a bulk action changes. The nested widgets read selectedCategory and the
 * int-editing fields straight from the outer screen while they draw. Key, character, click and
 * scroll input is routed by the screen: while editingInt is set, keys and characters go only to
 * intEditBox, and a click outside that box commits the edit.
 */
package com.eldavel.gui;

import com.eldavel.config.Category;
import com.eldavel.config.ConfigManager;
import com.eldavel.config.Feature;
import com.eldavel.config.FeatureRegistry;
import com.eldavel.config.Setting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

import org.lwjgl.glfw.GLFW;

public class ConfigScreen extends class_437 {
    /**
     * Layout bands in pixels: the feature list starts HEADER_HEIGHT + SEARCH_HEIGHT +
     * CATEGORY_LABEL_HEIGHT (76 px) from the top and stops FOOTER_HEIGHT above the bottom, and the
     * sidebar fills the left SIDEBAR_WIDTH columns between header and footer.
     */
    private static final int SIDEBAR_WIDTH = 120;
    private static final int HEADER_HEIGHT = 28;
    private static final int SEARCH_HEIGHT = 32;
    private static final int CATEGORY_LABEL_HEIGHT = 16;
    private static final int FOOTER_HEIGHT = 32;

    private final class_437 parent;
    /**
     * Starts at Category.ALL, and the Enable All and Disable All buttons test for ALL to decide
     * whether they act on the whole registry.
     */
    private Category selectedCategory = Category.ALL;
    /**
     * When this is not blank it takes over from selectedCategory in refreshFeatureList, so the
     * list then shows search results from every category.
     */
    private String searchQuery = "";
    private class_342 searchBox;
    private CategoryListWidget categoryList;
    private FeatureListWidget featureList;
    private int contentLeft;
    /**
     * Int-editing state: editingInt is true only between startIntEditing and a commit or Escape,
     * and during that span editingEntry and editingSetting point at the row and setting whose
     * number sits under intEditBox.
     */
    private class_342 intEditBox;
    private FeatureEntry editingEntry;
    private Setting editingSetting;
    private boolean editingInt;
    /**
     * Kept as a field so that its own click callback can rewrite its label after toggling.
     */
    private class_4185 safeModeButton;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Ultimate Vanilla (Beta) Configuration"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        contentLeft = SIDEBAR_WIDTH;

        // The box runs from 10 px right of the sidebar to 10 px short of the right edge, hence the
        // width of field_22789 - contentLeft - 20, and sits 6 px into the search band.
        searchBox = new class_342(field_22793, contentLeft + 10, HEADER_HEIGHT + 6, field_22789 - contentLeft - 20, 18, class_2561.method_43470("Search"));
        // Every text change stores the query and rebuilds the list, so results filter while the
        // user types.
        searchBox.method_1863(q -> {
            searchQuery = q;
            refreshFeatureList();
        });
        method_37063(searchBox);

        // The sidebar fills the space between header and footer, with one 22 px row per category.
        categoryList = new CategoryListWidget(this, SIDEBAR_WIDTH, field_22790 - HEADER_HEIGHT - FOOTER_HEIGHT, HEADER_HEIGHT, 22);
        categoryList.method_46421(0);
        method_37063(categoryList);

        // Builds the first feature list; later calls remove the old list before adding its
        // replacement.
        refreshFeatureList();

        // The button row is centred in the 32 px footer, which spans the whole width. Left buttons
        // start at the left margin and right buttons 10 px inside the right edge; the width shrinks
        // from 80 px so that all five fit between the margins without overlapping.
        int btnY = field_22790 - FOOTER_HEIGHT + 6;
        int gap = 6;
        // For example, with field_22789 of 500, (500 - 20 - 24) / 5 = 91, so bw stays at 80, and
        // with 400 it drops to 71.
        int bw = Math.min(80, (field_22789 - 20 - gap * 4) / 5);
        method_37063(class_4185.method_46430(class_2561.method_43470("Enable All"), b -> {
            // Acts on the selected category even while a search is shown, because searchQuery is
            // not consulted here.
            List<Feature> list = selectedCategory == Category.ALL
                ? new ArrayList<>(FeatureRegistry.getAll())
                : FeatureRegistry.getByCategory(selectedCategory);
            list.forEach(f -> f.setEnabled(true));
            // Saves first and then rebuilds, so the new rows show the changed switches; the
            // rebuild also collapses any expanded entries.
            ConfigManager.save();
            refreshFeatureList();
        }).method_46434(10, btnY, bw, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Disable All"), b -> {
            List<Feature> list = selectedCategory == Category.ALL
                ? new ArrayList<>(FeatureRegistry.getAll())
                : FeatureRegistry.getByCategory(selectedCategory);
            list.forEach(f -> f.setEnabled(false));
            ConfigManager.save();
            refreshFeatureList();
        }).method_46434(10 + bw + gap, btnY, bw, 20).method_46431());

        // Hidden number field, shown only while ctrl-click editing an int setting
        intEditBox = new class_342(field_22793, 0, 0, 28, 14, class_2561.method_43470(""));
        intEditBox.field_22764 = false;
        // At most six digits, so the value can be no larger than 999999 and Integer.parseInt in
        // stopEditing cannot overflow.
        intEditBox.method_1880(6);
        // Only digits pass, so negative numbers cannot be typed, and an empty field is allowed;
        // stopEditing then gets a NumberFormatException and leaves the setting unchanged.
        intEditBox.method_1890(s -> s.matches("\\d*"));
        method_37063(intEditBox);

        // Read once while the screen is built, and the click callback below reuses this captured
        // value.
        boolean serverForced = FeatureRegistry.isServerForcing();
        safeModeButton = class_4185.method_46430(
                class_2561.method_43470("Safe Mode: " + (FeatureRegistry.isSafeMode() ? "ON" : "OFF")), b -> {
                    if (serverForced) return;
                    // Flips the user's own flag, while the label shows FeatureRegistry.isSafeMode,
                    // the same call used for the first label.
                    FeatureRegistry.setUserSafeMode(!FeatureRegistry.isUserSafeMode());
                    safeModeButton.method_25355(class_2561.method_43470("Safe Mode: " + (FeatureRegistry.isSafeMode() ? "ON" : "OFF")));
                    ConfigManager.save();
                    refreshFeatureList();
                }).method_46434(10 + (bw + gap) * 2, btnY, bw, 20).method_46431();
        // With a server forcing safe mode the button is disabled and carries the tooltip;
        // otherwise no tooltip is set.
        safeModeButton.field_22763 = !serverForced;
        safeModeButton.method_47400(serverForced ? class_7919.method_47407(class_2561.method_43470("You are on a server \u2014 safe mode cannot be disabled")) : null);
        method_37063(safeModeButton);

        // Right-hand buttons are laid out from the right edge inward: with field_22789 of 500 and
        // bw of 80, Done spans 410 to 490 and Reset Defaults 324 to 404, while the left buttons
        // sit at 10, 96 and 182.
        int rightX = field_22789 - 10;
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> {
            ConfigManager.save();
            // Same exit path as method_25419: save, then hand control back to the screen that
            // opened this one.
            field_22787.method_1507(parent);
        }).method_46434(rightX - bw, btnY, bw, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Reset Defaults"), b -> {
            // Unlike Enable All and Disable All, this resets every feature in the registry
            // whatever category is selected.
            FeatureRegistry.getAll().forEach(Feature::resetToDefault);
            ConfigManager.save();
            refreshFeatureList();
        }).method_46434(rightX - bw * 2 - gap, btnY, bw, 20).method_46431());
    }

    /**
     * Any open int edit is committed first, because its entry is about to be discarded along with
     * the old list.
     */
    void refreshFeatureList() {
        if (editingInt) stopEditing();
        // The old widget is removed before the new one is added, so only one feature list is ever
        // registered; the new one starts scrolled to the top.
        if (featureList != null) method_37066(featureList);
        var features = searchQuery.isBlank()
            ? FeatureRegistry.getByCategory(selectedCategory)
            : FeatureRegistry.search(searchQuery);
        // Width field_22789 - contentLeft - 10 with x at contentLeft + 5 leaves a 5 px margin on
        // each side, and the height is field_22789's companion field_22790 less 108 px of header,
        // search, label and footer bands.
        featureList = new FeatureListWidget(this, field_22789 - contentLeft - 10, field_22790 - HEADER_HEIGHT - FOOTER_HEIGHT - CATEGORY_LABEL_HEIGHT - SEARCH_HEIGHT, HEADER_HEIGHT + SEARCH_HEIGHT + CATEGORY_LABEL_HEIGHT, 24, features);
        featureList.method_46421(contentLeft + 5);
        method_37063(featureList);
    }

    /**
     * Clears the search text so that the chosen category's features are listed, then rebuilds
     * explicitly.
     */
    void selectCategory(Category cat) {
        selectedCategory = cat;
        searchBox.method_1852("");
        refreshFeatureList();
    }

    @Override
    public void method_25394(class_332 gui, int mouseX, int mouseY, float delta) {
        // Background, sidebar panel and header bar are drawn before super so that the widgets and
        // text drawn by super appear on top of them.
        gui.method_25296(0, 0, field_22789, field_22790, 0xFF1A1A2E, 0xFF16213E);
        gui.method_25294(0, HEADER_HEIGHT, SIDEBAR_WIDTH, field_22790 - FOOTER_HEIGHT, 0xDD1A1A2E);
        gui.method_25294(0, 0, field_22789, HEADER_HEIGHT, 0xFF2B2B3E);
        gui.method_51439(field_22793, class_2561.method_43470("\u2726 Ultimate Vanilla (Beta) \u2014 Configuration"), 8, 8, 0xFFFFFFFF, false);

        // Counts across the whole registry, not just the selected category.
        String countStr = FeatureRegistry.getEnabledCount() + "/" + FeatureRegistry.getAll().size() + " enabled";
        gui.method_51433(field_22793, countStr, field_22789 - field_22793.method_1727(countStr) - 10, 9, 0xFFAAAAAA, false);

        // The label always names selectedCategory, even while the list below holds search results.
        gui.method_51439(field_22793, class_2561.method_43470(selectedCategory.getDisplayName()), contentLeft + 10, HEADER_HEIGHT + SEARCH_HEIGHT + 2, 0xFFFFFFFF, false);

        super.method_25394(gui, mouseX, mouseY, delta);

        if (featureList != null) {
            // The description tooltip is drawn after super so it covers the widgets;
            // getHoveredEntry matches only an entry's 24 px header row.
            var entry = featureList.getHoveredEntry(mouseX, mouseY);
            if (entry != null) {
                gui.method_51434(field_22793, List.of(class_2561.method_43470(entry.feature.description())), mouseX, mouseY);
            }
        }
    }

    @Override
    public void method_25419() {
        ConfigManager.save();
        field_22787.method_1507(parent);
    }

    /**
     * Commits any edit already open, so switching straight to another number keeps the first
     * value.
     */
    void startIntEditing(FeatureEntry entry, Setting setting, int ebx, int eby) {
        if (editingInt) stopEditing();
        editingEntry = entry;
        editingSetting = setting;
        // Assumes an INT setting's value is stored as an Integer; the cast fails otherwise.
        int val = (int) entry.feature.getSettingValue(setting.key());
        intEditBox.method_1852(String.valueOf(val));
        // The coordinates come from handleClick and place the box exactly over the number it
        // replaces.
        intEditBox.method_46421(ebx);
        intEditBox.method_46419(eby);
        intEditBox.field_22764 = true;
        intEditBox.method_25365(true);
        editingInt = true;
    }

    /**
     * Commits the typed value: it is parsed, clamped into the setting's range and saved, so with a
     * max of 100 an entry of 250 is stored as 100. The field is hidden and the state cleared in
     * every case, even when nothing was being edited.
     */
    void stopEditing() {
        if (editingInt) {
            try {
                int val = Integer.parseInt(intEditBox.method_1882());
                val = Math.clamp(val, editingSetting.min(), editingSetting.max());
                editingEntry.feature.setSettingValue(editingSetting.key(), val);
                ConfigManager.save();
            } catch (NumberFormatException ignored) {}
        }
        intEditBox.field_22764 = false;
        intEditBox.method_25365(false);
        editingEntry = null;
        editingSetting = null;
        editingInt = false;
    }

    @Override
    public boolean method_25404(class_11908 event) {
        if (editingInt) {
            // While editing, Enter or keypad Enter commits and Escape cancels, and every other key
            // goes to the field instead of the screen.
            boolean confirm = event.comp_4795() == GLFW.GLFW_KEY_ENTER || event.comp_4795() == GLFW.GLFW_KEY_KP_ENTER;
            boolean cancel = event.comp_4795() == GLFW.GLFW_KEY_ESCAPE;
            if (confirm) { stopEditing(); return true; }
            // Escape clears the same state as stopEditing but skips parsing, so the setting keeps
            // its old value; returning true keeps the key from also reaching the screen's own
            // handler.
            if (cancel) {
                intEditBox.field_22764 = false;
                intEditBox.method_25365(false);
                editingEntry = null;
                editingSetting = null;
                editingInt = false;
                return true;
            }
            // Its result is returned directly, so screen-level key handling does not run while an
            // edit is open.
            return intEditBox.method_25404(event);
        }
        return super.method_25404(event);
    }

    @Override
    public boolean method_25400(class_11905 event) {
        // Typed characters go only to the number field while it is open.
        if (editingInt) return intEditBox.method_25400(event);
        return super.method_25400(event);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        // Both drag flags are cleared on every press before dispatch, so a drag left over from an
        // earlier press cannot carry on.
        if (featureList != null) featureList.draggingScrollbar = false;
        if (categoryList != null) categoryList.draggingScrollbar = false;
        boolean r = super.method_25402(event, doubleClick);
        // This runs after super has dispatched the click, so a ctrl-click that just opened the
        // editor lands inside the freshly placed box and leaves it open, while any click elsewhere
        // commits the value.
        if (editingInt && !intEditBox.method_25405(event.comp_4798(), event.comp_4799())) {
            stopEditing();
        }
        return r;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Scrolling goes to whichever list is under the pointer, the sidebar being tested first.
        if (categoryList != null && categoryList.method_25405(mouseX, mouseY))
            return categoryList.method_25401(mouseX, mouseY, scrollX, scrollY);
        if (featureList != null && featureList.method_25405(mouseX, mouseY))
            return featureList.method_25401(mouseX, mouseY, scrollX, scrollY);
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    /**
     * The categories never change for a given widget, so total height, maximum scroll and
     * scrollbar handle size are worked out once in the constructor.
     */
    private static class CategoryListWidget extends class_339 {
        private static final int SCROLLBAR_WIDTH = 4;
        private final ConfigScreen screen;
        private final List<Category> categories;
        private final int itemHeight;
        private final int totalContentHeight;
        private int maxScroll;
        private int handleH;
        /**
         * Pixel y of the accent bar, eased each frame toward the selected row and starting at the
         * widget's top.
         */
        private float animHighlightY;
        private int scrollOffset;
        private boolean draggingScrollbar;
        private int scrollbarDragOffset;

        CategoryListWidget(ConfigScreen screen, int width, int height, int y, int itemHeight) {
            super(0, y, width, height, class_2561.method_43473());
            this.screen = screen;
            this.itemHeight = itemHeight;
            this.categories = List.of(Category.values());
            // For example, 10 categories of 22 px give 220 px of content; in a 200 px widget
            // maxScroll is 20 and handleH is 200 * 200 / 220 = 181.
            this.totalContentHeight = categories.size() * itemHeight;
            this.maxScroll = Math.max(0, totalContentHeight - height);
            this.handleH = Math.max(12, height * height / Math.max(totalContentHeight, 1));
            this.animHighlightY = method_46427();
        }

        @Override
        protected void method_48579(class_332 gui, int mouseX, int mouseY, float delta) {
            // Global mouse-up check (safety net)
            if (draggingScrollbar) {
                // Polls the left mouse button every frame, so a drag ends once the button is up
                // even if no release reaches the widget.
                if (GLFW.glfwGetMouseButton(GLFW.glfwGetCurrentContext(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_RELEASE) {
                    draggingScrollbar = false;
                } else {
                    int trackHeight = field_22759 - handleH;
                    int handleY = mouseY - scrollbarDragOffset;
                    handleY = Math.clamp(handleY, method_46427(), method_46427() + trackHeight);
                    // Maps the handle position back to an offset: with a track of 19 px (200 -
                    // 181) and maxScroll 20, the handle at the bottom of its track gives 19 * 20 /
                    // 19 = 20.
                    scrollOffset = trackHeight > 0 ? (handleY - method_46427()) * maxScroll / trackHeight : 0;
                    scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);
                }
            }

            // categories holds every Category value, so the selected one is always found.
            int selIdx = categories.indexOf(screen.selectedCategory);
            float targetY = method_46427() + selIdx * itemHeight - scrollOffset;
            float diff = targetY - animHighlightY;
            if (Math.abs(diff) > 0.5f) {
                // Moves a quarter of the remaining gap each frame and snaps once within half a
                // pixel, so a 44 px jump goes 11, then 8.25, and so on.
                animHighlightY += diff * 0.25f;
            } else {
                animHighlightY = targetY;
            }

            gui.method_44379(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + field_22759);

            int yDraw = method_46427() - scrollOffset;
            for (Category cat : categories) {
                boolean sel = cat == screen.selectedCategory;
                // Hover leaves out the scrollbar strip on the right edge.
                boolean hover = mouseX >= method_46426() && mouseX < method_46426() + method_25368() - SCROLLBAR_WIDTH
                    && mouseY >= yDraw && mouseY < yDraw + itemHeight;
                if (sel) {
                    gui.method_25294(method_46426(), yDraw, method_46426() + method_25368(), yDraw + itemHeight, 0xCC3B3B5A);
                } else if (hover) {
                    gui.method_25294(method_46426(), yDraw, method_46426() + method_25368(), yDraw + itemHeight, 0x883B3B5A);
                }
                int color = sel ? 0xFFAA66FF : hover ? 0xFFDDAAFF : 0xFFCCCCCC;
                int cnt = FeatureRegistry.getByCategory(cat).size();
                gui.method_51439(screen.field_22793, class_2561.method_43470(cat.getDisplayName() + " (" + cnt + ")"),
                    method_46426() + 8, yDraw + (itemHeight - 8) / 2, color, false);
                yDraw += itemHeight;
            }

            int hi = (int) animHighlightY;
            gui.method_25294(method_46426(), hi, method_46426() + 3, hi + itemHeight, 0xFFAA66FF);

            gui.method_44380();

            // Drawn only when content overflows, which also makes maxScroll positive for the
            // division below.
            if (totalContentHeight > field_22759) {
                int sbLeft = method_46426() + method_25368() - SCROLLBAR_WIDTH;
                gui.method_25294(sbLeft, method_46427(), sbLeft + SCROLLBAR_WIDTH, method_46427() + field_22759, 0x33000000);
                int handleY = method_46427() + scrollOffset * (field_22759 - handleH) / maxScroll;
                gui.method_25294(sbLeft, handleY, sbLeft + SCROLLBAR_WIDTH, handleY + handleH, 0xCCAA66FF);
            }
        }

        @Override
        protected void method_47399(class_6382 builder) {}

        @Override
        public boolean method_25402(class_11909 event, boolean doubleClick) {
            if (!method_25405(event.comp_4798(), event.comp_4799())) return false;

            int sbLeft = method_46426() + method_25368() - SCROLLBAR_WIDTH;
            // Presses in the 4 px strip start a drag only when there is something to scroll; the
            // overflow test also keeps maxScroll above zero for the division.
            if (event.comp_4798() >= sbLeft && totalContentHeight > field_22759) {
                draggingScrollbar = true;
                int handleY = method_46427() + scrollOffset * (field_22759 - handleH) / maxScroll;
                // Remembers where on the handle the press landed so that the handle does not jump
                // to the pointer during the drag.
                scrollbarDragOffset = (int) event.comp_4799() - handleY;
                return true;
            }

            // Row index from the press position: with the widget at y 28 and no scroll, a press at
            // y 80 gives 52 / 22 = 2, and presses below the last row give an index past the end
            // and return false.
            int idx = (int)((event.comp_4799() - method_46427() + scrollOffset) / itemHeight);
            if (idx >= 0 && idx < categories.size()) {
                screen.selectCategory(categories.get(idx));
                return true;
            }
            return false;
        }

        @Override
        public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
            if (totalContentHeight <= field_22759) return false;
            // Each scroll step moves 16 px, and a positive scrollY scrolls toward the top.
            scrollOffset = (int) Math.clamp(scrollOffset - scrollY * 16, 0, maxScroll);
            return true;
        }
    }

    /**
     * Entry heights change while rows expand and collapse, so the total height is recomputed on
     * every render, press and scroll instead of being cached.
     */
    static class FeatureListWidget extends class_339 {
        private static final int SCROLLBAR_WIDTH = 8;
        private final ConfigScreen screen;
        /**
         * Built fresh in every refresh, so expansion state does not survive a rebuild of the list.
         */
        final List<FeatureEntry> entries;
        private final int itemHeight;
        private int scrollOffset;
        private boolean draggingScrollbar;
        private int scrollbarDragOffset;

        FeatureListWidget(ConfigScreen screen, int width, int height, int y, int itemHeight, List<Feature> features) {
            super(0, y, width, height, class_2561.method_43473());
            this.screen = screen;
            this.itemHeight = itemHeight;
            this.entries = features.stream().map(f -> new FeatureEntry(screen, f)).toList();
        }

        private int computeTotalHeight() {
            int h = 0;
            for (FeatureEntry e : entries) h += e.getCurrentHeight();
            return h;
        }

        @Override
        protected void method_48579(class_332 gui, int mouseX, int mouseY, float delta) {
            int totalH = computeTotalHeight();
            // maxScroll and handleH follow the same formulas as the category list but use the
            // current, animated content height.
            int maxScroll = Math.max(0, totalH - field_22759);
            int handleH = Math.max(12, field_22759 * field_22759 / Math.max(totalH, 1));
            // A collapsing entry shrinks the list, so the offset is pulled back into the new range.
            scrollOffset = Math.min(scrollOffset, maxScroll);

            // Global mouse-up check (safety net)
            if (draggingScrollbar) {
                if (GLFW.glfwGetMouseButton(GLFW.glfwGetCurrentContext(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_RELEASE) {
                    draggingScrollbar = false;
                } else if (maxScroll > 0) {
                    int trackHeight = field_22759 - handleH;
                    int handleY = mouseY - scrollbarDragOffset;
                    handleY = Math.clamp(handleY, method_46427(), method_46427() + trackHeight);
                    scrollOffset = trackHeight > 0 ? (handleY - method_46427()) * maxScroll / trackHeight : 0;
                    scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);
                }
            }

            // Drawing is given the widget rectangle minus the scrollbar strip.
            gui.method_44379(method_46426(), method_46427(), method_46426() + field_22758 - SCROLLBAR_WIDTH, method_46427() + field_22759);

            int y = method_46427() - scrollOffset;
            for (FeatureEntry entry : entries) {
                int h = entry.getCurrentHeight();
                // Each entry draws at the running y and records its x and width for handleClick;
                // the height was read before render advances the entry's animation.
                entry.render(gui, method_46426(), y, field_22758 - SCROLLBAR_WIDTH, mouseX, mouseY);
                y += h;
            }
            gui.method_44380();

            if (totalH > field_22759) {
                int sbLeft = method_46426() + field_22758 - SCROLLBAR_WIDTH;
                gui.method_25294(sbLeft, method_46427(), sbLeft + SCROLLBAR_WIDTH, method_46427() + field_22759, 0x33000000);
                int handleY = method_46427() + scrollOffset * (field_22759 - handleH) / maxScroll;
                gui.method_25294(sbLeft, handleY, sbLeft + SCROLLBAR_WIDTH, handleY + handleH, 0xCCAA66FF);
            }
        }

        @Override
        protected void method_47399(class_6382 builder) {}

        @Override
        public boolean method_25402(class_11909 event, boolean doubleClick) {
            // Cleared on every press, so a drag lasts only until the next press.
            draggingScrollbar = false;
            // As in the category list: only presses inside the widget reach its rows or scrollbar.
            if (!method_25405(event.comp_4798(), event.comp_4799())) return false;

            int totalH = computeTotalHeight();
            int maxScroll = Math.max(0, totalH - field_22759);
            int handleH = Math.max(12, field_22759 * field_22759 / Math.max(totalH, 1));
            int sbLeft = method_46426() + field_22758 - SCROLLBAR_WIDTH;

            // The 8 px scrollbar strip takes the press only when the list can scroll.
            if (event.comp_4798() >= sbLeft && event.comp_4798() < method_46426() + field_22758 && maxScroll > 0) {
                draggingScrollbar = true;
                int handleY = method_46427() + scrollOffset * (field_22759 - handleH) / maxScroll;
                scrollbarDragOffset = (int) event.comp_4799() - handleY;
                return true;
            }

            // Walks the entries to find the one under the press and hands it that entry's top y,
            // which handleClick uses to place its rows.
            int y = method_46427() - scrollOffset;
            for (FeatureEntry entry : entries) {
                int h = entry.getCurrentHeight();
                if (event.comp_4799() >= y && event.comp_4799() < y + h) {
                    entry.handleClick(event, y);
                    return true;
                }
                y += h;
            }
            return false;
        }

        /**
         * Returns the first entry whose header row lies under the pointer, ignoring presses on the
         * scrollbar, outside the widget or on settings rows.
         */
        FeatureEntry getHoveredEntry(int mouseX, int mouseY) {
            int y = method_46427() - scrollOffset;
            for (FeatureEntry entry : entries) {
                int h = entry.getCurrentHeight();
                if (mouseX >= method_46426() && mouseX < method_46426() + field_22758 - SCROLLBAR_WIDTH
                    && mouseY >= method_46427() && mouseY < method_46427() + field_22759
                    && mouseY >= y && mouseY < y + entry.getItemHeight()) return entry;
                y += h;
            }
            return null;
        }

        @Override
        public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
            int totalH = computeTotalHeight();
            if (totalH <= field_22759) return false;
            // Here totalH exceeds field_22759, so maxScroll is at least 1.
            int maxScroll = totalH - field_22759;
            scrollOffset = (int) Math.clamp(scrollOffset - scrollY * 16, 0, maxScroll);
            return true;
        }
    }

    static class FeatureEntry {
        static final int ROW_HEIGHT = 24;
        static final int SETTING_ROW_HEIGHT = 20;
        final ConfigScreen screen;
        final Feature feature;
        /**
         * Written on every render and read by handleClick to place the switch and buttons, so
         * click areas follow the last drawn layout.
         */
        private int renderedX;
        private int renderedWidth;
        private boolean expanded;
        /**
         * Animated fraction of the settings that are shown: 0 when collapsed and 1 when fully
         * open.
         */
        private float expandAnim;

        FeatureEntry(ConfigScreen screen, Feature feature) {
            this.screen = screen;
            this.feature = feature;
        }

        int getItemHeight() {
            return ROW_HEIGHT;
        }

        /**
         * For example, three settings half open (expandAnim 0.5) give 24 + 30 = 54 px.
         */
        int getCurrentHeight() {
            int settingsHeight = feature.getSettings().size() * SETTING_ROW_HEIGHT;
            return ROW_HEIGHT + (int)(expandAnim * settingsHeight);
        }

        // Rounded switch: track with half-circle ends plus a round knob
        private void renderPillToggle(class_332 gui, int tx, int ty, int tw, int th, boolean on) {
            int radius = th / 2;
            int bg = on ? 0xFF2ECC71 : 0xFF555555;
            gui.method_25294(tx + radius, ty, tx + tw - radius, ty + th, bg);
            for (int i = 0; i < radius; i++) {
                int dx = radius - 1 - i;
                // Column height follows the circle equation so each end of the track forms a half
                // disc. For example, with th 12 (radius 6), column 0 has dx 5 and halfH 3, so it spans
                // ty+3 to ty+9.
                int halfH = (int) Math.sqrt(radius * radius - dx * dx);
                gui.method_25294(tx + i, ty + radius - halfH, tx + i + 1, ty + radius + halfH, bg);
                gui.method_25294(tx + tw - 1 - i, ty + radius - halfH, tx + tw - i, ty + radius + halfH, bg);
            }
            // Knob is 4 px smaller than the track, with a minimum of 4: at th 12 it is 8 px, inset
            // 2 px, and sits at the right end when on.
            int knobSize = Math.max(4, th - 4);
            int knobInset = (th - knobSize) / 2;
            int knobX = on ? tx + tw - knobSize - knobInset : tx + knobInset;
            int knobY = ty + knobInset;
            int knobRadius = knobSize / 2;
            for (int px = knobX; px < knobX + knobSize; px++) {
                for (int py = knobY; py < knobY + knobSize; py++) {
                    int dx = px - (knobX + knobRadius), dy = py - (knobY + knobRadius);
                    // Lights each pixel inside the knob's circle, giving a filled round knob.
                    if (dx * dx + dy * dy <= knobRadius * knobRadius) gui.method_25294(px, py, px + 1, py + 1, 0xFFFFFFFF);
                }
            }
        }

        void render(class_332 gui, int x, int y, int w, int mx, int my) {
            this.renderedX = x;
            this.renderedWidth = w;
            // Same easing as the category highlight: a quarter of the remaining distance per
            // frame, snapping within 0.005.
            float target = expanded ? 1f : 0f;
            float diff = target - expandAnim;
            if (Math.abs(diff) > 0.005f) {
                expandAnim += diff * 0.25f;
            } else {
                expandAnim = target;
            }

            boolean hover = mx >= x && mx < x + w && my >= y && my < y + ROW_HEIGHT;
            gui.method_25294(x, y, x + w, y + ROW_HEIGHT, hover ? 0x223B3B5A : 0x11000000);
            gui.method_25294(x, y + ROW_HEIGHT - 1, x + w, y + ROW_HEIGHT, 0x11111111);

            int nameCol = feature.isEnabled() ? 0xFFFFFFFF : 0xFF888888;
            gui.method_51439(screen.field_22793, class_2561.method_43470(feature.name()), x + 6, y + 3, nameCol, false);
            gui.method_51439(screen.field_22793, class_2561.method_43470(feature.category().getDisplayName()), x + 6, y + 13, 0xFFAA66FF, false);

            // The switch is drawn from w - 38 to w - 6, and handleClick treats the whole last 44
            // px of the row as the switch.
            renderPillToggle(gui, x + w - 38, y + 4, 32, 12, feature.isEnabled());

            int settingsHeight = feature.getSettings().size() * SETTING_ROW_HEIGHT;
            int animH = (int)(expandAnim * settingsHeight);
            if (animH > 0) {
                int settingsStart = y + ROW_HEIGHT;
                List<Setting> settings = feature.getSettings();
                // Only rows that are fully revealed are drawn: with animH 45, rows 0 and 1 (ending
                // at 20 and 40) appear and row 2 (ending at 60) does not.
                for (int i = 0; i < settings.size() && (i + 1) * SETTING_ROW_HEIGHT <= animH; i++) {
                    Setting setting = settings.get(i);
                    int sY = settingsStart + i * SETTING_ROW_HEIGHT;
                    gui.method_25294(x, sY, x + w, sY + SETTING_ROW_HEIGHT, 0x221A1A3E);
                    gui.method_25294(x, sY, x + w, sY + 1, 0x11111111);
                    gui.method_51439(screen.field_22793, class_2561.method_43470(setting.name()), x + 8, sY + 6, 0xFFAAAAAA, false);

                    switch (setting.type()) {
                        case BOOLEAN -> {
                            // Each case casts the stored value to the type its setting declares.
                            boolean val = (boolean) feature.getSettingValue(setting.key());
                            renderPillToggle(gui, x + w - 28, sY + 6, 20, 8, val);
                        }
                        case INT -> {
                            int val = (int) feature.getSettingValue(setting.key());
                            int btnX = x + w - 60;
                            int btnY = sY + 3;
                            // While this number is being edited its text is not drawn, so the
                            // field that sits over it is not doubled.
                            boolean editingHere = screen.editingInt && screen.editingEntry == this && screen.editingSetting == setting;

                            boolean hMinus = mx >= btnX && mx < btnX + 14 && my >= btnY && my < btnY + 14;
                            boolean hNum = mx >= btnX + 16 && mx < btnX + 44 && my >= sY && my < sY + SETTING_ROW_HEIGHT;
                            boolean hPlus = mx >= btnX + 46 && mx < btnX + 60 && my >= btnY && my < btnY + 14;
                            gui.method_25294(btnX, btnY, btnX + 14, btnY + 14, hMinus ? 0xCC555555 : 0x88333333);
                            gui.method_51439(screen.field_22793, class_2561.method_43470("-"), btnX + 4, btnY + 3, 0xFFFFFFFF, false);
                            if (!editingHere) {
                                String text = String.valueOf(val);
                                int numW = screen.field_22793.method_1727(text);
                                // Centres the text on btnX + 30, the middle of the 28 px number
                                // area from btnX + 16 to btnX + 44.
                                gui.method_51439(screen.field_22793, class_2561.method_43470(text), btnX + 30 - numW / 2, sY + 6, 0xFFFFFFFF, false);
                            }
                            gui.method_25294(btnX + 46, btnY, btnX + 60, btnY + 14, hPlus ? 0xCC555555 : 0x88333333);
                            gui.method_51439(screen.field_22793, class_2561.method_43470("+"), btnX + 50, btnY + 3, 0xFFFFFFFF, false);
                            if (hNum && !editingHere) {
                                gui.method_25294(btnX + 16, sY + 1, btnX + 44, sY + SETTING_ROW_HEIGHT - 1, 0x33AA66FF);
                            }
                        }
                        // An enum setting stores the index of its option, and the label shown is
                        // that entry of options().
                        case ENUM -> {
                            int idx = (int) feature.getSettingValue(setting.key());
                            String[] opts = setting.options();
                            int btnX = x + w - 100;
                            int btnY = sY + 3;
                            gui.method_25294(btnX, btnY, btnX + 90, btnY + 14, 0x88333333);
                            gui.method_51439(screen.field_22793, class_2561.method_43470(opts[idx]), btnX + 5, btnY + 3, 0xFFFFFFFF, false);
                        }
                    }
                }
            }
        }

        /**
         * entryY is the entry's top as computed by the list's walk, matching where render drew it.
         */
        void handleClick(class_11909 event, int entryY) {
            double mx = event.comp_4798();
            double my = event.comp_4799();
            boolean ctrl = (event.comp_4797() & GLFW.GLFW_MOD_CONTROL) != 0;
            int toggleRight = renderedX + renderedWidth;

            if (my >= entryY && my < entryY + ROW_HEIGHT) {
                // Presses in the last 44 px of the header row flip the feature, and any other
                // press on the header expands or collapses it.
                if (mx >= toggleRight - 44) {
                    feature.setEnabled(!feature.isEnabled());
                    ConfigManager.save();
                } else {
                    expanded = !expanded;
                }
                return;
            }

            // Settings rows respond only once the entry is more than half open, and their
            // positions use the full 20 px spacing.
            if (expandAnim > 0.5f && my >= entryY + ROW_HEIGHT) {
                int settingsStart = entryY + ROW_HEIGHT;
                // Row index from the press: 45 px below the header gives 45 / 20 = 2, the third
                // setting.
                int settingIdx = (int) ((my - settingsStart) / SETTING_ROW_HEIGHT);
                List<Setting> settings = feature.getSettings();
                if (settingIdx >= 0 && settingIdx < settings.size()) {
                    Setting setting = settings.get(settingIdx);
                    switch (setting.type()) {
                        case BOOLEAN -> {
                            int tx = renderedX + renderedWidth - 28;
                            int ty = settingsStart + settingIdx * SETTING_ROW_HEIGHT + 6;
                            // The hit area is 28 px wide, covering the 20 px switch drawn at the
                            // same x and 8 px more to its right.
                            if (mx >= tx && mx < tx + 28 && my >= ty && my < ty + 8) {
                                boolean val = (boolean) feature.getSettingValue(setting.key());
                                feature.setSettingValue(setting.key(), !val);
                                ConfigManager.save();
                            }
                        }
                        case INT -> {
                            int sY = settingsStart + settingIdx * SETTING_ROW_HEIGHT;
                            int btnX = renderedX + renderedWidth - 60;
                            int btnY = sY + 3;
                            int val = (int) feature.getSettingValue(setting.key());
                            if (mx >= btnX && mx < btnX + 14 && my >= btnY && my < btnY + 14) {
                                // Decrements stop at the setting's min, and increments below stop
                                // at its max.
                                feature.setSettingValue(setting.key(), Math.max(setting.min(), val - 1));
                                ConfigManager.save();
                            } else if (mx >= btnX + 16 && mx < btnX + 44 && my >= sY + 2 && my < sY + 16) {
                                // A plain click on the number does nothing. Only a ctrl-click
                                // opens the editor, placed exactly over the 28 x 14 px number area.
                                if (ctrl) {
                                    screen.startIntEditing(this, setting, btnX + 16, sY + 2);
                                }
                            } else if (mx >= btnX + 46 && mx < btnX + 60 && my >= btnY && my < btnY + 14) {
                                feature.setSettingValue(setting.key(), Math.min(setting.max(), val + 1));
                                ConfigManager.save();
                            }
                        }
                        case ENUM -> {
                            int btnX = renderedX + renderedWidth - 100;
                            int btnY = settingsStart + settingIdx * SETTING_ROW_HEIGHT + 3;
                            if (mx >= btnX && mx < btnX + 90 && my >= btnY && my < btnY + 14) {
                                int idx = (int) feature.getSettingValue(setting.key());
                                // Cycles through the options and wraps: with three options, index
                                // 2 becomes 0.
                                feature.setSettingValue(setting.key(), (idx + 1) % setting.options().length);
                                ConfigManager.save();
                            }
                        }
                    }
                }
            }
        }
    }
}
