/*
 * Scales the value getFov has already computed, at RETURN, while ZoomFeature reports zooming.
 * Every call is logged at info level.
 */
package com.eldavel.mixin.client;

import com.eldavel.EldaVelMod;
import com.eldavel.handler.ZoomFeature;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public class GameRendererMixin {

    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void onGetFov(class_4184 camera, float tickProgress, boolean changingFov, CallbackInfoReturnable<Float> cir) {
        EldaVelMod.LOGGER.info("GameRendererMixin.onGetFov called, isZooming={}, zoomLevel={}", ZoomFeature.isZooming(), ZoomFeature.getZoomLevel());
        if (ZoomFeature.isZooming()) {
            // A zoom level z gives multiplier max(110 - z, 5) / 100. For example, z = 30 gives 0.8
            // and z = 60 gives 0.5. Any z of 105 or more clamps to 0.05, and z = 0 gives 1.1,
            // which widens the view.
            float multiplier = Math.max(110.0f - ZoomFeature.getZoomLevel(), 5.0f) / 100.0f;
            cir.setReturnValue(cir.getReturnValue() * multiplier);
        }
    }
}
