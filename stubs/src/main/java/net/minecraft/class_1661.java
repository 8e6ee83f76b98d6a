// Stand-in for Minecraft's PlayerInventory: main 0-35 (hotbar 0-8), armour 36-39 (feet to head) and offhand 40, the last five being the player's equipment.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    private static final class_1304[] EQUIPMENT = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169, class_1304.field_6171};
    public final class_1657 player;
    public final class_1799[] main = new class_1799[36];
    public int selectedSlot;

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(main, class_1799.field_8037);
    }

    @Override public int method_5439() { return 41; }

    @Override public class_1799 method_5438(int slot) {
        return slot < 36 ? main[slot] : player.equipment.getOrDefault(EQUIPMENT[slot - 36], class_1799.field_8037);
    }

    @Override public void method_5447(int slot, class_1799 stack) {
        if (slot < 36) main[slot] = stack; else player.equipment.put(EQUIPMENT[slot - 36], stack);
    }

    @Override public void method_5431() {}

    public void method_5448() { for (int i = 0; i < method_5439(); i++) method_5447(i, class_1799.field_8037); }

    // Moves the stack in: first onto matching stacks with room, then into empty slots; true when all of it went in.
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 s = main[i];
            if (!s.method_7960() && class_1799.method_31577(s, stack)) {
                int n = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
                if (n > 0) { s.method_7933(n); stack.method_7934(n); }
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (main[i].method_7960()) { main[i] = stack.method_7972(); stack.method_7939(0); }
        }
        return stack.method_7960();
    }

    public void method_7398(class_1799 stack) {
        if (!method_7394(stack)) player.method_7328(stack, false);
    }

    public void method_7377(class_1661 other) {
        for (int i = 0; i < method_5439(); i++) method_5447(i, other.method_5438(i));
        selectedSlot = other.selectedSlot;
    }

    // Death drop of everything held, as the game's dropAll.
    public void dropAll() {
        for (int i = 0; i < method_5439(); i++) {
            class_1799 s = method_5438(i);
            if (!s.method_7960()) { player.method_7328(s, true); method_5447(i, class_1799.field_8037); }
        }
    }
}
