// Stand-in for Minecraft's HopperScreenHandler: a hopper's five slots, then the player's slots.
package net.minecraft;

public class class_1722 extends class_1703 {
    public class_1722(int syncId, class_1263 playerInventory, class_1263 inventory) {
        super(syncId);
        for (int i = 0; i < 5; i++) method_7621(new class_1735(inventory, i, 44 + i * 18, 20));
        addPlayerSlots(playerInventory, 8, 51);
    }
}
