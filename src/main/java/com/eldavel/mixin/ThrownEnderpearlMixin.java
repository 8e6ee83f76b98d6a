/*
 * With the "elevators" feature on, a pearl whose hit is a class_3965 on a block in tag
 * class_3481.field_15481 places a marker item frame there instead of running its normal hit. Any
 * failed guard returns early, and the original onHit then runs unchanged. A position that
 * ElevatorHandler.hasMarker already reports is left alone.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;
import com.eldavel.handler.ElevatorHandler;

import net.minecraft.class_1533;
import net.minecraft.class_1684;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1684.class)
public class ThrownEnderpearlMixin {

    @Inject(method = "onHit", at = @At("HEAD"), cancellable = true)
    private void onElevatorHit(class_239 hitResult, CallbackInfo ci) {
        if (!(hitResult instanceof class_3965 blockHit)) return;
        if (!FeatureRegistry.isEnabled("elevators")) return;

        class_1684 pearl = (class_1684) (Object) this;
        class_1937 level = pearl.method_73183();

        // The rest of the method runs only when method_8608 is false, and the later cast to
        // class_3218 depends on that.
        if (level.method_8608()) return;

        class_2338 pos = blockHit.method_17777();
        if (!level.method_8320(pos).method_26164(class_3481.field_15481)) return;

        // No second marker is created at a position that already has one, and the pearl's own hit
        // logic proceeds for that block.
        if (ElevatorHandler.hasMarker(level, pos)) return;

        class_3218 serverLevel = (class_3218) level;

        // The frame faces class_2350.field_11036 at pos. It is labelled "elevs.marker" and set
        // fixed through ItemFrameAccessor before serverLevel adds it.
        class_1533 marker = new class_1533(level, pos, class_2350.field_11036);
        marker.method_5780("elevs.marker");
        marker.method_5648(true);
        ((ItemFrameAccessor) marker).setFixed(true);
        serverLevel.method_8649(marker);

        // The particle burst has 30 particles centred in the block (+0.5 on each axis), with 0.5
        // spread on every axis and speed 0.5.
        serverLevel.method_65096(class_2398.field_23190,
            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
            30, 0.5, 0.5, 0.5, 0.5);

        pearl.method_31472();
        // Cancelling at HEAD skips the whole original onHit, so none of its usual effects follow
        // once the marker is placed.
        ci.cancel();
    }
}
