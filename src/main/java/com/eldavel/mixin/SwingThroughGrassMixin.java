/*
 * Short-circuits class_1657.isWithinEntityInteractionRange to true when swing_through_grass is on,
 * the stack from method_6047 carries class_3489.field_42611, and method_5858 to the target is at
 * most maxDist squared. In every other case the original check runs.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3489;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class SwingThroughGrassMixin {

    @Inject(
        method = "isWithinEntityInteractionRange",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onIsWithinEntityInteractionRange(class_1297 target, double maxDist, CallbackInfoReturnable<Boolean> cir) {
        if (!FeatureRegistry.isEnabled("swing_through_grass")) return;

        class_1657 self = (class_1657) (Object) this;
        if (!self.method_6047().method_31573(class_3489.field_42611)) return;

        // For example, maxDist 3 allows method_5858 values up to 9.0. A larger value returns
        // without a result, so the original method decides.
        double within = maxDist * maxDist;
        if (self.method_5858(target) > within) return;

        cir.setReturnValue(true);
    }
}
