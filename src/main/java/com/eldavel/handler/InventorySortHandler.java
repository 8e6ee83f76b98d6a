package com.eldavel.handler;

import com.eldavel.config.FeatureRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1716;
import net.minecraft.class_1722;
import net.minecraft.class_1723;
import net.minecraft.class_1733;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public final class InventorySortHandler {

    /** The button ID that triggers a sort. */
    private static final int SORT_BUTTON_ID = 999;

    private InventorySortHandler() {}

    /** Returns true if this menu contains slots that can be sorted. */
    public static boolean isSortable(class_1703 menu) {
        return !getSortSlotGroups(menu).isEmpty();
    }

    public static int getSortButtonId() {
        return SORT_BUTTON_ID;
    }

    /** Sorts sortable slot groups in the given menu. */
    public static void sort(class_1703 menu, class_1657 player) {
        // isSortable does not check this flag; only sorting itself is gated.
        if (!FeatureRegistry.isEnabled("inventory_sorting")) return;

        List<List<Integer>> groups = getSortSlotGroups(menu);
        if (groups.isEmpty()) return;

        for (List<Integer> group : groups) {
            sortSlotGroup(menu, group);
        }

        // Runs once after every group has been rewritten, not once per group.
        menu.method_7623();
    }

    private static void sortSlotGroup(class_1703 menu, List<Integer> slots) {
        List<class_1799> items = new ArrayList<>();
        for (int slotIndex : slots) {
            class_1735 slot = menu.method_7611(slotIndex);
            // Every non-empty slot in the group is emptied and its contents are collected for
            // placing back.
            if (slot.method_7681()) {
                items.add(slot.method_7677().method_7972());
                slot.method_7673(class_1799.field_8037);
            }
        }

        items = mergeStacks(items);

        // Order is item id alphabetically, then method_7919 ascending, then larger counts first.
        items.sort((a, b) -> {
            String idA = a.method_41409().method_40230().orElse(null).method_29177().toString();
            String idB = b.method_41409().method_40230().orElse(null).method_29177().toString();
            int cmp = idA.compareTo(idB);
            if (cmp != 0) return cmp;
            int dmgA = a.method_7919();
            int dmgB = b.method_7919();
            cmp = Integer.compare(dmgA, dmgB);
            if (cmp != 0) return cmp;
            return Integer.compare(b.method_7947(), a.method_7947());
        });

        int slotIdx = 0;
        for (class_1799 stack : items) {
            // Placement stops at the group's size.
            if (slotIdx >= slots.size()) break;
            menu.method_7611(slots.get(slotIdx)).method_7673(stack);
            slotIdx++;
        }
    }

    private static int getSlotCount(class_1703 menu) {
        // Probes indices until method_7611 throws IndexOutOfBoundsException; that index is the
        // count. It returns 0 if all 512 probes succeed.
        for (int i = 0; i < 512; i++) {
            try {
                menu.method_7611(i);
            } catch (IndexOutOfBoundsException e) {
                return i;
            }
        }
        return 0;
    }

    /** Returns groups of slot indices, each group being an independently sortable inventory area. */
    private static List<List<Integer>> getSortSlotGroups(class_1703 menu) {
        List<List<Integer>> groups = new ArrayList<>();
        int totalSlots = getSlotCount(menu);

        if (menu instanceof class_1723) {
            // Player inventory: sort main (9-35) and hotbar (36-44) separately
            List<Integer> mainInv = new ArrayList<>();
            // 9-35 and 36-44 are sorted as separate groups so hotbar items stay in the hotbar;
            // slots 0-8 are never touched.
            for (int i = 9; i < 36; i++) mainInv.add(i);
            groups.add(mainInv);

            List<Integer> hotbar = new ArrayList<>();
            for (int i = 36; i < 45; i++) hotbar.add(i);
            groups.add(hotbar);
            return groups;
        }

        // Only plain storage menus (chest, barrel, shulker box, dispenser, hopper) are sorted; the
        // result and special slots of other menus are not storage. Only the container slots are
        // sorted; the player inventory slots are left alone. Assumes totalSlots = containerSlots + 36.
        if (!(menu instanceof class_1707 || menu instanceof class_1733 || menu instanceof class_1716 || menu instanceof class_1722)) return groups;
        int containerEnd = totalSlots - 36;
        // Menus with 36 or fewer slots yield no groups.
        if (containerEnd <= 0) return groups;

        List<Integer> container = new ArrayList<>();
        for (int i = 0; i < containerEnd; i++) container.add(i);
        groups.add(container);

        return groups;
    }

    private static List<class_1799> mergeStacks(List<class_1799> items) {
        List<class_1799> merged = new ArrayList<>();
        for (class_1799 stack : items) {
            class_1799 remaining = stack.method_7972();
            // Try to merge into existing stacks
            for (int i = 0; i < merged.size() && !remaining.method_7960(); i++) {
                class_1799 m = merged.get(i);
                // Only stacks that method_31577 reports as matching are filled, up to each one's
                // method_7914 cap.
                if (class_1799.method_31577(remaining, m)) {
                    // e.g. 20 remaining into a stack at 50 of 64 adds 14 and leaves 6.
                    int canAdd = Math.min(remaining.method_7947(), m.method_7914() - m.method_7947());
                    if (canAdd > 0) {
                        m.method_7933(canAdd);
                        remaining.method_7934(canAdd);
                    }
                }
            }
            // Remaining items become new stacks (split if > maxStackSize)
            while (!remaining.method_7960()) {
                // e.g. 100 left with a cap of 64 becomes stacks of 64 and 36.
                int take = Math.min(remaining.method_7947(), remaining.method_7914());
                class_1799 newStack = remaining.method_7972();
                newStack.method_7939(take);
                merged.add(newStack);
                remaining.method_7934(take);
            }
        }
        return merged;
    }
}
