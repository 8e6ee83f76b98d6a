/*
 * While both the registry's toggle_stance feature and the client's own toggle are on, each input
 * tick ends by swapping the key record just read for a copy whose sixth component is forced true.
 */
package com.eldavel.mixin.client;

import com.eldavel.config.FeatureRegistry;
import com.eldavel.handler.ClientFeatureToggle;

import net.minecraft.class_10185;
import net.minecraft.class_743;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_743.class)
public abstract class ToggleStanceMixin extends class_744 {

    /**
     * Runs after the keys were read, so the sneak key is held for the player while toggled.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        // If either switch is off, the keys stay exactly as read this tick.
        if (!FeatureRegistry.isEnabled("toggle_stance") || !ClientFeatureToggle.toggleStance) return;
        class_10185 in = field_54155;
        // Every other component is copied in order from the record just read, so the other keys
        // pressed this tick still count.
        field_54155 = new class_10185(in.comp_3159(), in.comp_3160(), in.comp_3161(), in.comp_3162(), in.comp_3163(), true, in.comp_3165());
    }
}
