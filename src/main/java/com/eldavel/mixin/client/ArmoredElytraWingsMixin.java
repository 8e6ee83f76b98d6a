/*
 * Before the wings layer's submit runs, a chest item carrying the ARMORED_ELYTRA component is
 * swapped for a fresh class_1802.field_8833 stack in the render state, so the layer draws that
 * stack instead.
 */
package com.eldavel.mixin.client;

import com.eldavel.registry.ModRegistries;

import net.minecraft.class_10034;
import net.minecraft.class_11659;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4587;
import net.minecraft.class_979;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_979.class)
public class ArmoredElytraWingsMixin {

    @Inject(method = "submit", at = @At("HEAD"))
    private void onRenderWings(class_4587 matrices, class_11659 renderCommandQueue,
                                int light, class_10034 state, float limbAngle,
                                float limbDistance, CallbackInfo ci) {
        class_1799 chestItem = state.field_53418;
        if (chestItem.method_57826(ModRegistries.ARMORED_ELYTRA)) {
            // Only the reference in state.field_53418 is replaced. The original stack object is
            // not modified, and the state is not restored after submit.
            state.field_53418 = new class_1799(class_1802.field_8833);
        }
    }
}
