// Stand-in for Minecraft's ScreenHandler: a menu's slots, the cursor stack, button clicks and slot clicks, and what was last synced.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    // The stacks as last sent to the client (sendContentUpdates).
    public final List<class_1799> trackedStacks = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(int syncId) { this.field_7763 = syncId; }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        trackedStacks.add(class_1799.field_8037);
        return slot;
    }

    // A container's slots in rows of the given width, 18 px apart.
    protected void addGrid(class_1263 inventory, int count, int columns, int left, int top) {
        for (int i = 0; i < count; i++) method_7621(new class_1735(inventory, i, left + i % columns * 18, top + i / columns * 18));
    }

    // As the game lays them out: the 27 main slots (inventory 9-35), then the hotbar (0-8).
    protected void addPlayerSlots(class_1263 inventory, int left, int top) {
        for (int i = 0; i < 36; i++) {
            int row = i < 27 ? i / 9 : 3;
            method_7621(new class_1735(inventory, i < 27 ? i + 9 : i - 27, left + i % 9 * 18, top + row * 18 + (row == 3 ? 4 : 0)));
        }
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }

    public class_1799 method_34255() { return cursorStack; }

    public void method_34254(class_1799 stack) { cursorStack = stack; }

    // A menu button (enchanting option, stonecutter recipe...); a plain menu has none.
    public boolean method_7604(class_1657 player, int id) { return false; }

    public void method_7609(class_1263 inventory) { method_7623(); }

    public void method_7623() {
        for (int i = 0; i < field_7761.size(); i++) trackedStacks.set(i, field_7761.get(i).method_7677().method_7972());
    }

    // The game's PICKUP click: button 0 takes or puts the whole stack, 1 half of it or a single item; different items swap.
    public void method_7593(int index, int button, class_1713 action, class_1657 player) {
        if (action != class_1713.field_7790 || index < 0 || index >= field_7761.size()) return;
        class_1735 slot = field_7761.get(index);
        class_1799 inSlot = slot.method_7677(), cursor = cursorStack;
        if (cursor.method_7960()) {
            if (inSlot.method_7960() || !slot.method_7674(player)) return;
            cursorStack = split(inSlot, button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2);
            slot.method_7673(inSlot.method_7960() ? class_1799.field_8037 : inSlot);
            slot.method_7667(player, cursorStack);
        } else if (slot.method_7680(cursor)) {
            int room = Math.min(slot.method_7676(), cursor.method_7914());
            if (inSlot.method_7960()) {
                slot.method_7673(split(cursor, Math.min(button == 0 ? cursor.method_7947() : 1, room)));
            } else if (class_1799.method_31577(inSlot, cursor)) {
                int n = Math.min(button == 0 ? cursor.method_7947() : 1, room - inSlot.method_7947());
                if (n > 0) {
                    inSlot.method_7933(n);
                    cursor.method_7934(n);
                    slot.method_7673(inSlot);
                }
            } else if (cursor.method_7947() <= room && slot.method_7674(player)) {
                slot.method_7673(cursor);
                cursorStack = inSlot;
            }
        } else if (class_1799.method_31577(inSlot, cursor) && slot.method_7674(player) && cursor.method_7947() + inSlot.method_7947() <= cursor.method_7914()) {
            // A slot that takes nothing (an output): its whole stack joins a matching cursor.
            cursor.method_7933(inSlot.method_7947());
            slot.method_7673(class_1799.field_8037);
            slot.method_7667(player, inSlot);
        }
        if (cursorStack.method_7960()) cursorStack = class_1799.field_8037;
    }

    private static class_1799 split(class_1799 stack, int count) {
        class_1799 part = stack.method_7972();
        part.method_7939(count);
        stack.method_7934(count);
        return part;
    }
}
