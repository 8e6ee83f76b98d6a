/*
 * Holds a grave's owner id and name, its stored stacks and the UUID of a floating text display,
 * and saves and loads all of them. spawnDisplayEntity creates the label and records its id.
 * removeDisplayEntity later finds the label by that id and discards it, so the id must be saved
 * for the label to be removable after a reload. getItems hands out the live list, so callers that
 * clear it change the stored contents directly.
 */
package com.eldavel.block.entity;

import com.eldavel.registry.ModRegistries;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_8113;

/**
 * Grave block entity — stores player items on death, shows a floating text display.
 */
public class GraveBlockEntity extends class_2586 {

    private UUID owner = new UUID(0, 0);
    private String ownerName = "";
    private final List<class_1799> items = new ArrayList<>();
    /**
     * Starts as new UUID(0, 0). removeDisplayEntity acts only when the most significant half is
     * non-zero, and resets the id to this value afterwards.
     */
    private UUID displayEntityId = new UUID(0, 0);

    public GraveBlockEntity(class_2338 pos, class_2680 state) {
        super(ModRegistries.GRAVE_BLOCK_ENTITY_TYPE, pos, state);
    }

    public UUID getOwner() { return owner; }
    public void setOwner(UUID uuid) { this.owner = uuid; }

    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String name) { this.ownerName = name; }

    public void setDisplayEntityId(UUID uuid) { this.displayEntityId = uuid; }
    public List<class_1799> getItems() { return items; }

    /**
     * Replaces the contents in place, keeping the same list object that getItems returns.
     */
    public void setItems(List<class_1799> stacks) {
        items.clear();
        items.addAll(stacks);
    }

    /**
     * Counts non-empty stacks, not items: a list holding 64 dirt, one empty stack and one sword
     * gives 2.
     */
    public int getItemCount() {
        return (int) items.stream().filter(s -> !s.method_7960()).count();
    }

    /** Remove the associated floating display entity. */
    public void removeDisplayEntity() {
        // Runs only on a server level with a linked id. The id is reset even when no entity is
        // found or the one found is not a class_8123, so a second call does nothing.
        if (this.field_11863 instanceof class_3218 serverLevel && displayEntityId.getMostSignificantBits() != 0) {
            class_1297 entity = serverLevel.method_66347(displayEntityId);
            if (entity instanceof class_8113.class_8123) {
                entity.method_5650(class_1297.class_5529.field_26999);
            }
            displayEntityId = new UUID(0, 0);
        }
    }

    /** Spawn a floating text display above the grave. */
    public void spawnDisplayEntity() {
        if (this.field_11863 instanceof class_3218 serverLevel) {
            // No label is spawned while ownerName is empty, and displayEntityId stays as it was.
            if (ownerName.isEmpty()) return;

            class_2338 pos = this.method_11016();
            class_8113.class_8123 display = new class_8113.class_8123(
                    class_1299.field_42457, field_11863);
            // Centres the label over the block, 1.25 above its base: a grave at (10, 64, -3) puts
            // the label at (10.5, 65.25, -2.5).
            display.method_5814(pos.method_10263() + 0.5, pos.method_10264() + 1.25, pos.method_10260() + 0.5);
            display.method_48911(class_2561.method_43470("Grave of " + ownerName));
            display.method_48847(class_8113.class_8114.field_42409);
            display.method_48910(0);
            display.method_5684(true);
            display.method_5875(true);

            serverLevel.method_8649(display);
            // The id is read from the spawned entity so that removeDisplayEntity can look it up
            // later with method_66347.
            this.displayEntityId = display.method_5667();
        }
    }

    @Override
    protected void method_11007(class_11372 output) {
        super.method_11007(output);
        // Each UUID is written as two longs under Most and Least keys, and the stacks as one list
        // through class_1799.field_49266.listOf().
        output.method_71466("OwnerMost", owner.getMostSignificantBits());
        output.method_71466("OwnerLeast", owner.getLeastSignificantBits());
        output.method_71469("OwnerName", ownerName);
        output.method_71466("DisplayEntityMost", displayEntityId.getMostSignificantBits());
        output.method_71466("DisplayEntityLeast", displayEntityId.getLeastSignificantBits());
        output.method_71468("Items", class_1799.field_49266.listOf(), items);
    }

    @Override
    protected void method_11014(class_11368 input) {
        super.method_11014(input);
        // Missing keys fall back to 0L and an empty name, and a missing Items list to an empty
        // list, so partial data still loads without failing.
        long most = input.method_71425("OwnerMost", 0L);
        long least = input.method_71425("OwnerLeast", 0L);
        owner = new UUID(most, least);
        ownerName = input.method_71428("OwnerName", "");

        long dMost = input.method_71425("DisplayEntityMost", 0L);
        long dLeast = input.method_71425("DisplayEntityLeast", 0L);
        displayEntityId = new UUID(dMost, dLeast);

        items.clear();
        items.addAll(input.method_71426("Items", class_1799.field_49266.listOf()).orElse(List.of()));
    }
}
