// Stand-in for Minecraft's Inventory: numbered item stack slots.
package net.minecraft;

import java.util.Arrays;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    // The game's SimpleInventory: a fixed number of slots; onChange runs on every change (menus listen this way).
    class Simple implements class_1263 {
        private final class_1799[] stacks;
        private final Runnable onChange;

        public Simple(int size, Runnable onChange) {
            this.stacks = new class_1799[size];
            this.onChange = onChange;
            Arrays.fill(stacks, class_1799.field_8037);
        }

        @Override public int method_5439() { return stacks.length; }

        @Override public class_1799 method_5438(int slot) { return stacks[slot]; }

        @Override public void method_5447(int slot, class_1799 stack) {
            stacks[slot] = stack;
            method_5431();
        }

        @Override public void method_5431() { if (onChange != null) onChange.run(); }
    }
}
