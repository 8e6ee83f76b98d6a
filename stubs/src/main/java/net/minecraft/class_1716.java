// Stand-in for Minecraft's Generic3x3ContainerScreenHandler: a dispenser's or dropper's nine slots, then the player's slots.
package net.minecraft;

public class class_1716 extends class_1703 {
    public class_1716(int syncId, class_1263 playerInventory, class_1263 inventory) {
        super(syncId);
        for (int i = 0; i < 9; i++) method_7621(new class_1735(inventory, i, 62 + i % 3 * 18, 17 + i / 3 * 18));
        addPlayerSlots(playerInventory, 8, 84);
    }
}
