/*
 * Stops a dying player's items from dropping and stores the whole inventory in a grave block
 * instead. This happens only when graves is on, keep_inventory is off, method_68878 and
 * method_7325 are both false, and at least one slot holds an item. A spot is searched near the
 * death position, and the items are recorded per slot. The grave block is then set and filled
 * through GraveBlockEntity, after which the inventory is cleared and the original drop is
 * cancelled. If no spot is found or the block cannot be set, the method returns early and items
 * drop as usual.
 */
package com.eldavel.mixin;

import com.eldavel.EldaVelMod;
import com.eldavel.block.entity.GraveBlockEntity;
import com.eldavel.config.FeatureRegistry;
import com.eldavel.registry.ModRegistries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class GraveDeathMixin {

    @Inject(method = "dropAllDeathLoot", at = @At("HEAD"), cancellable = true)
    private void onDropAllDeathLoot(class_3218 level, class_1282 source, CallbackInfo ci) {
        // Only players are handled; other living entities keep the original drop.
        if (!((Object) this instanceof class_1657 player)) return;

        // Debug logging
        EldaVelMod.LOGGER.info("GraveDeathMixin.onDropAllDeathLoot called, graves={}, keep_inv={}",
                FeatureRegistry.isEnabled("graves"),
                FeatureRegistry.isEnabled("keep_inventory"));

        if (!FeatureRegistry.isEnabled("graves")) return;
        if (FeatureRegistry.isEnabled("keep_inventory")) return;
        if (player.method_68878() || player.method_7325()) return;

        class_1661 inv = player.method_31548();
        int totalSlots = inv.method_5439();

        // Skip if the inventory is empty
        List<class_1799> allItems = new ArrayList<>(totalSlots);
        boolean hasItems = false;
        // This scan only learns whether any slot is non-empty; an empty inventory makes no grave.
        for (int i = 0; i < totalSlots; i++) {
            if (!inv.method_5438(i).method_7960()) hasItems = true;
        }
        if (!hasItems) return;

        // Find a place for the grave
        class_2338 deathPos = player.method_24515();
        class_2338 gravePos = findGravePos(level, deathPos);
        if (gravePos == null) return;

        // Store items before clearing
        for (int i = 0; i < totalSlots; i++) {
            class_1799 stack = inv.method_5438(i);
            allItems.add(stack.method_7960() ? class_1799.field_8037 : stack.method_7972());
        }

        // Place grave block with items. If the block can't be set (outside the build height), the
        // items drop the normal way.
        if (!level.method_8652(gravePos, ModRegistries.GRAVE_BLOCK.method_9564(), 3)) return;
        // The owner's id and name, the items and a display entity are set on the new block entity,
        // then method_5431 is called.
        if (level.method_8321(gravePos) instanceof GraveBlockEntity grave) {
            grave.setOwner(player.method_5667());
            grave.setOwnerName(player.method_5820());
            grave.setItems(allItems);
            grave.spawnDisplayEntity();
            grave.method_5431();
        }

        // Clear player inventory
        inv.method_5448();
        ci.cancel();
    }

    /**
     * Returns the death position when it qualifies, otherwise the first qualifying spot in a 3x3
     * area down to 3 blocks below, or null. The order is dx from -1 to 1, then dz from -1 to 1,
     * then dy from 0 down to -3. So offset (-1, 0, -1) is tried first, and a whole column is tried
     * before moving sideways.
     */
    private static class_2338 findGravePos(class_1937 level, class_2338 deathPos) {
        // Try the death position first
        if (canPlace(level, deathPos)) return deathPos;

        // Search nearby (3x3 area, 0 to 3 blocks below)
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                for (int dy = 0; dy >= -3; dy--) {
                    class_2338 candidate = deathPos.method_10069(dx, dy, dz);
                    if (canPlace(level, candidate)) return candidate;
                }
            }
        }
        return null;
    }

    /**
     * The same test as canReplace in DispenserBlockMixin: method_26215 or method_45474 on the
     * state.
     */
    private static boolean canPlace(class_1937 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        return state.method_26215() || state.method_45474();
    }
}
