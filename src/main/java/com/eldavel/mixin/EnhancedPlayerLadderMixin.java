/*
 * While enhanced_ladders is on, each travel call ends by checking whether method_6101 is true and
 * field_6250 is positive. When both hold, the player's vertical velocity is multiplied by 2.5, so
 * climbing is faster.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class EnhancedPlayerLadderMixin {
    @Inject(method = "travel", at = @At("TAIL"))
    private void boostLadderClimbing(class_243 movementInput, CallbackInfo ci) {
        if (!FeatureRegistry.isEnabled("enhanced_ladders")) {
            return;
        }

        class_1657 self = (class_1657) (Object) this;

        // Horizontal parts are kept, so a vertical speed of 0.1 becomes 0.25.
        if (self.method_6101() && self.field_6250 > 0.0F) {
            class_243 motion = self.method_18798();
            self.method_18800(motion.field_1352, motion.field_1351 * 2.5, motion.field_1350);
        }
    }
}
