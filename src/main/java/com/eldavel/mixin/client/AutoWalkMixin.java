package com.eldavel.mixin.client;

import com.eldavel.config.FeatureRegistry;
import com.eldavel.handler.ClientFeatureToggle;

import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_743;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_743.class)
public abstract class AutoWalkMixin extends class_744 {

    @Shadow
    private static float method_40218(boolean positive, boolean negative) { return 0.0f; }

    /**
     * Runs after the keys were read, so forward is added to the real input and the movement
     * vector is rebuilt from it the way the tick builds it.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        if (!FeatureRegistry.isEnabled("auto_walk") || !ClientFeatureToggle.autoWalk) return;
        class_10185 in = field_54155;
        field_54155 = new class_10185(true, in.comp_3160(), in.comp_3161(), in.comp_3162(), in.comp_3163(), in.comp_3164(), in.comp_3165());
        field_55868 = new class_241(method_40218(in.comp_3161(), in.comp_3162()), method_40218(true, in.comp_3160())).method_35581();
    }
}
