// Stand-in for Minecraft's ForgingScreenHandler: two inputs, one output whose result is recomputed whenever an input changes, then the player's slots.
package net.minecraft;

/**
 * Places its slots at the game's anvil positions for every subclass, whereas in the game each
 * subclass supplies its own layout.
 */
public abstract class class_4861 extends class_1703 {
    protected final class_1263 field_22480 = new class_1263.Simple(2, () -> method_7609(this.field_22480));
    protected final class_1263 field_22479 = new class_1263.Simple(1, null);

    protected class_4861(int syncId, class_1263 playerInventory) {
        super(syncId);
        method_7621(new class_1735(field_22480, 0, 27, 47));
        method_7621(new class_1735(field_22480, 1, 76, 47));
        method_7621(new class_1735(field_22479, 0, 134, 47) {
            @Override public boolean method_7680(class_1799 stack) { return false; }

            @Override public boolean method_7674(class_1657 player) { return method_7818(player, method_7681()); }

            @Override public void method_7667(class_1657 player, class_1799 stack) { method_7817(player, stack); }
        });
        addPlayerSlots(playerInventory, 8, 84);
    }

    public abstract void method_24928();

    protected abstract boolean method_7818(class_1657 player, boolean present);

    protected abstract void method_7817(class_1657 player, class_1799 stack);

    @Override
    public void method_7609(class_1263 inventory) {
        super.method_7609(inventory);
        if (inventory == field_22480) method_24928();
    }
}
