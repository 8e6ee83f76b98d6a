// Stand-in for Minecraft's HopperScreenHandler: a hopper's five slots, then the player's slots.
package net.minecraft;

public class class_1722 extends class_1703 {
    public class_1722(int syncId, class_1263 playerInventory, class_1263 inventory) {
        super(syncId);
        addGrid(inventory, 5, 5, 44, 20);
        addPlayerSlots(playerInventory, 8, 51);
    }
}
