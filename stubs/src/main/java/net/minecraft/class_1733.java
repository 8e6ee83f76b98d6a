// Stand-in for Minecraft's ShulkerBoxScreenHandler: a shulker box's three rows of nine slots, then the player's slots.
package net.minecraft;

public class class_1733 extends class_1703 {
    public class_1733(int syncId, class_1263 playerInventory, class_1263 inventory) {
        super(syncId);
        addGrid(inventory, 27, 9, 8, 18);
        addPlayerSlots(playerInventory, 8, 84);
    }
}
