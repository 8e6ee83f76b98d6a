/*
 * Turns a block in the field_15481 tag into an elevator marker when a single field_8634 item lands
 * on it. On each server tick of an item entity with elevators on, the stack must hold exactly one
 * of that item and be on the ground. If the block below has no marker yet, a fixed class_1533
 * named elevs.marker is spawned there and particles are shown. The item entity is then removed,
 * using up the item.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;
import com.eldavel.handler.ElevatorHandler;

import net.minecraft.class_1533;
import net.minecraft.class_1542;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public class ItemEntityMixin {

    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_1542 self = (class_1542) (Object) this;
        class_1937 level = self.method_73183();
        if (level.method_8608()) return;

        if (!FeatureRegistry.isEnabled("elevators")) return;
        if (!self.method_6983().method_31574(class_1802.field_8634)) return;
        if (self.method_6983().method_7947() != 1) return;
        if (!self.method_24828()) return;

        // The block under the item's position is the one that gets marked.
        class_2338 blockPos = self.method_24515().method_10074();
        class_2680 state = level.method_8320(blockPos);
        if (!state.method_26164(class_3481.field_15481)) return;

        // A block that already has a marker leaves the item untouched.
        if (ElevatorHandler.hasMarker(level, blockPos)) return;

        class_3218 serverLevel = (class_3218) level;
        var marker = new class_1533(level, blockPos, class_2350.field_11036);
        marker.method_5648(true);
        ((ItemFrameAccessor) marker).setFixed(true);
        marker.method_5780("elevs.marker");
        serverLevel.method_8649(marker);

        // 30 particles of field_23190 are centred on the block, spread 0.5 on each axis.
        serverLevel.method_65096(class_2398.field_23190,
                blockPos.method_10263() + 0.5, blockPos.method_10264() + 0.5, blockPos.method_10260() + 0.5,
                30, 0.5, 0.5, 0.5, 0.5);

        self.method_31472();
    }
}
