/*
 * Makes class_1533 entities report invisible when "invisible_item_frames" is on and the frame's
 * method_6940 stack is not empty. Other cases keep the original result.
 */
package com.eldavel.mixin.client;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1297;
import net.minecraft.class_1533;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class InvisibleItemFramesMixin {

    @Inject(method = "isInvisible", at = @At("RETURN"), cancellable = true)
    private void onIsInvisible(CallbackInfoReturnable<Boolean> cir) {
        class_1297 self = (class_1297) (Object) this;
        // The mixin targets the base class_1297, so every entity's isInvisible passes through
        // here, and the instanceof test limits the change to frames.
        if (self instanceof class_1533 frame) {
            if (!FeatureRegistry.isEnabled("invisible_item_frames")) return;

            // The hook only ever forces true, so an empty frame keeps whatever the original method
            // returned.
            if (!frame.method_6940().method_7960()) {
                cir.setReturnValue(true);
            }
        }
    }
}
