// Stand-in for Minecraft's GenericContainerScreenHandler: a chest's rows of nine slots, then the player's slots.
package net.minecraft;

public class class_1707 extends class_1703 {
    public class_1707(int syncId, class_1263 playerInventory, class_1263 inventory, int rows) {
        super(syncId);
        addGrid(inventory, rows * 9, 9, 8, 18);
        addPlayerSlots(playerInventory, 8, 31 + rows * 18);
    }
}
