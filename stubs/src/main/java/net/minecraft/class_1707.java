// Stand-in for Minecraft's GenericContainerScreenHandler: a chest's rows of nine slots, then the player's slots.
package net.minecraft;

public class class_1707 extends class_1703 {
    public class_1707(int syncId, class_1263 playerInventory, class_1263 inventory, int rows) {
        super(syncId);
        for (int i = 0; i < rows * 9; i++) method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        addPlayerSlots(playerInventory, 8, 31 + rows * 18);
    }
}
