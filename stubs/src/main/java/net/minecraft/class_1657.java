// Stand-in for Minecraft's PlayerEntity: inventory, experience, menus, game mode flags and received messages; the player's tick, AI step and travel.
package net.minecraft;

import java.util.*;

public abstract class class_1657 extends class_1309 {
    public int field_7520, field_7495;
    public float field_7510;
    public String name = "Player";
    public boolean creative, spectator, adventure;
    public double entityInteractionRange = 3;
    public final List<class_2561> messages = new ArrayList<>();
    protected final class_1661 inventory = new class_1661(this);
    public final class_1723 field_7498;
    public class_1703 field_7512;

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
        field_7498 = new class_1723(inventory, !world.method_8608(), this);
        field_7512 = field_7498;
    }

    // A sneaking rider dismounts, as the game's player does.
    @Override public void method_5773() {
        if (method_5765() && sneaking) method_5848();
        super.method_5773();
    }

    @Override public void method_6007() { super.method_6007(); }
    @Override public void method_6091(class_243 input) { super.method_6091(input); }

    public boolean method_56094(class_1297 entity, double extra) {
        class_238 b = entity.method_5829();
        class_243 eye = method_5836(1);
        double dx = Math.max(0, Math.max(b.field_1323 - eye.field_1352, eye.field_1352 - b.field_1320));
        double dy = Math.max(0, Math.max(b.field_1322 - eye.field_1351, eye.field_1351 - b.field_1325));
        double dz = Math.max(0, Math.max(b.field_1321 - eye.field_1350, eye.field_1350 - b.field_1324));
        double r = method_55755() + extra;
        return dx * dx + dy * dy + dz * dz < r * r;
    }

    public double method_55755() { return entityInteractionRange; }
    public class_1661 method_31548() { return inventory; }
    public boolean method_68878() { return creative; }
    @Override public boolean method_7325() { return spectator; }
    // May change blocks: not in adventure or spectator mode (the abilities' allowModifyWorld).
    public boolean method_7294() { return !adventure && !spectator; }
    public boolean method_21823() { return method_5715(); }
    /**
     * The overlay flag is ignored, so every message lands in the list; the game shows an overlay
     * message above the hotbar instead.
     */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
    @Override public String method_5820() { return name; }
    @Override public class_2561 method_5476() { return customName != null ? customName : class_2561.method_43470(name); }
    @Override protected double eyeHeight() { return sneaking ? 1.27 : 1.62; }

    // The main hand is the selected hotbar slot.
    @Override public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.method_5438(inventory.selectedSlot) : super.method_6118(slot);
    }

    @Override public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.method_5447(inventory.selectedSlot, stack); else super.method_5673(slot, stack);
    }

    // Starts gliding when the glide check passes in mid-air.
    public boolean method_23668() {
        if (gliding || !canGlide()) return false;
        return gliding = true;
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        // The stack is spawned at rest and the ownership flag is ignored; the game's drop gives
        // the item a throw speed and a pickup delay.
        class_1542 item = new class_1542(world, x, y + eyeHeight() - 0.3, z, stack);
        world.method_8649(item);
        return item;
    }

    // The game's experience curve: points fill the level's bar, overflow goes up a level, a deficit down.
    public void method_7255(int points) {
        field_7510 += (float) points / nextLevel();
        field_7495 = Math.max(0, field_7495 + points);
        while (field_7510 < 0) {
            float f = field_7510 * nextLevel();
            boolean had = field_7520 > 0;
            addLevels(-1);
            field_7510 = had ? 1 + f / nextLevel() : 0;
        }
        while (field_7510 >= 1) {
            field_7510 = (field_7510 - 1) * nextLevel();
            addLevels(1);
            field_7510 /= nextLevel();
        }
    }

    private int nextLevel() {
        return field_7520 >= 30 ? 112 + (field_7520 - 30) * 9 : field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2;
    }

    private void addLevels(int n) {
        field_7520 += n;
        if (field_7520 < 0) { field_7520 = 0; field_7510 = 0; field_7495 = 0; }
    }

    /**
     * Everything is dropped here; the game keeps the inventory under the keepInventory rule and
     * first destroys vanishing-cursed items.
     */
    @Override protected void dropInventory(class_3218 world) { inventory.dropAll(); }
    @Override protected int xpToDrop() { return spectator ? 0 : Math.min(field_7520 * 7, 100); }
}
