// Stand-in for Minecraft's PlayerScreenHandler: crafting result 0, grid 1-4, armour 5-8 (head to feet), main 9-35, hotbar 36-44, offhand 45.
package net.minecraft;

public class class_1723 extends class_1703 {
    // The 2x2 grid and its result (matching a grid against recipes is not rebuilt).
    private final class_1263 crafting = new class_1263.Simple(5, null);

    public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
        super(0);
        method_7621(new class_1735(crafting, 0, 154, 28) {
            @Override public boolean method_7680(class_1799 stack) { return false; }
        });
        for (int i = 1; i < 5; i++) method_7621(new class_1735(crafting, i, 98 + (i - 1) % 2 * 18, 18 + (i - 1) / 2 * 18));
        // Armour lives at inventory 36 (feet) to 39 (head); a slot takes only armour worn there, one at a time.
        for (int i = 0; i < 4; i++) {
            method_7621(new class_1735(inventory, 39 - i, 8, 8 + i * 18) {
                @Override public boolean method_7680(class_1799 stack) {
                    class_10192 equippable = stack.method_58694(class_9334.field_54196);
                    return equippable != null && equippable.comp_3174().method_5925() == class_1304.class_1305.field_6178
                        && 8 - equippable.comp_3174().method_5927() == field_7874;
                }

                @Override public int method_7676() { return 1; }
            });
        }
        addPlayerSlots(inventory, 8, 84);
        method_7621(new class_1735(inventory, 40, 77, 62));
    }
}
