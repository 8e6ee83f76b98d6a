package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Targets the enderman's pick-up-block and place-block goals, which are not public, by name.
 */
@Mixin(targets = {"net.minecraft.class_1560$class_1563", "net.minecraft.class_1560$class_1561"})
public abstract class AntiEndermanGriefMixin {

    /**
     * A goal that cannot start never ticks, so no block is taken or placed.
     */
    @Inject(method = "canUse", at = @At("HEAD"), cancellable = true)
    private void onCanUse(CallbackInfoReturnable<Boolean> cir) {
        if (FeatureRegistry.isEnabled("anti_enderman_grief")) {
            cir.setReturnValue(false);
        }
    }
}
