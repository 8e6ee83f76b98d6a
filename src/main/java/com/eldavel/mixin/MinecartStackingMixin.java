/*
 * While minecart_stacking is on, stacks of the item field_8045 report a maximum stack size of 64.
 * Every other stack keeps the value the game computed.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class MinecartStackingMixin {

    /**
     * Raising the stack's maximum lets inserts and sorting merge minecarts like any stackable item.
     */
    @Inject(method = "getMaxStackSize", at = @At("RETURN"), cancellable = true)
    private void onGetMaxStackSize(CallbackInfoReturnable<Integer> cir) {
        // Injected at RETURN, so the game's value is already set and is replaced only when both
        // checks pass. The cast through Object lets the mixin call the target's own method_31574
        // on itself.
        if (FeatureRegistry.isEnabled("minecart_stacking")
                && ((class_1799) (Object) this).method_31574(class_1802.field_8045)) {
            cir.setReturnValue(64);
        }
    }
}
