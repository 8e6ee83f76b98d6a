/*
 * When the campfire_healing flag is on, each server-side aiStep of a class_1657 runs a check
 * whenever field_6012 is a multiple of 20. The check scans the block positions of the entity's
 * box, grown by 6, for a class_3922 whose field_17352 property is true. On a match it gives
 * class_1294.field_5924 at amplifier 0 for 100 ticks, unless the entity already has it. The first
 * match ends the scan.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class CampfireHealingMixin {

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void onAiStep(CallbackInfo ci) {
        if (!FeatureRegistry.isEnabled("campfire_healing")) return;

        class_1657 self = (class_1657) (Object) this;
        class_1937 level = self.method_73183();
        if (!(level instanceof class_3218 serverLevel)) return;

        // Check every 20 ticks (1 second)
        if (self.field_6012 % 20 != 0) return;

        // Search for lit campfire within 6 blocks
        class_238 area = self.method_5829().method_1014(6.0);
        // The box corners are cast to int, and every integer position between them is read, one
        // block state per position, on each check.
        for (class_2338 pos : class_2338.method_10094(
                (int) area.field_1323, (int) area.field_1322, (int) area.field_1321,
                (int) area.field_1320, (int) area.field_1325, (int) area.field_1324)) {
            class_2680 state = level.method_8320(pos);
            if (state.method_26204() instanceof class_3922 && state.method_11654(class_3922.field_17352)) {
                // Give regeneration 1 for 100 ticks (5 seconds)
                if (!self.method_6059(class_1294.field_5924)) {
                    self.method_6092(new class_1293(class_1294.field_5924, 100, 0, true, false, true));
                }
                return; // Only check first nearby campfire
            }
        }
    }
}
