// Stand-in for Minecraft's Generic3x3ContainerScreenHandler: a dispenser's or dropper's nine slots, then the player's slots.
package net.minecraft;

public class class_1716 extends class_1703 {
    public class_1716(int syncId, class_1263 playerInventory, class_1263 inventory) {
        super(syncId);
        addGrid(inventory, 9, 3, 62, 17);
        addPlayerSlots(playerInventory, 8, 84);
    }
}
