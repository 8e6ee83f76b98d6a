/*
 * When the chicken_shedding flag is on, each server-side aiStep of class_1428 has a 1 in 6000
 * chance to drop one class_1802.field_8153 through method_5775 on the server level.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1428;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1428.class)
public abstract class ChickenSheddingMixin {

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void onAiStep(CallbackInfo ci) {
        if (!FeatureRegistry.isEnabled("chicken_shedding")) return;

        class_1428 self = (class_1428) (Object) this;
        if (self.method_73183().method_8608()) return;
        // The instanceof binding supplies the class_3218 that method_5775 needs. The method_8608
        // check before it already returns in the other case.
        if (!(self.method_73183() instanceof class_3218 serverLevel)) return;

        // Approximately every 5 minutes (6000 ticks), 1/6000 chance per tick
        if (self.method_59922().method_43048(6000) == 0) {
            // Each call is an independent draw, so drops average one per 6000 calls, but the gaps
            // vary widely and two drops can come on consecutive ticks.
            self.method_5775(serverLevel, new class_1799(class_1802.field_8153));
        }
    }
}
