package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1548;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1548.class)
public abstract class AngryCreepersMixin {

    @Shadow private int field_7227; // swell
    @Shadow private int field_7228; // maxSwell
    @Shadow public abstract int method_7007(); // getSwellDir

    /**
     * A creeper whose fuse is running jumps to the end of it, so the fuse step of this same tick
     * explodes it.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        if (FeatureRegistry.isEnabled("angry_creepers") && method_7007() > 0) {
            field_7227 = field_7228;
        }
    }
}
