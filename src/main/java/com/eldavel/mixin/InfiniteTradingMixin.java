/*
 * When infinite_trading is on, method_19275 is called on each trade offer at the head of
 * notifyTrade, before the original method handles the trade.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1914;
import net.minecraft.class_3988;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3988.class)
public abstract class InfiniteTradingMixin {

    @Inject(method = "notifyTrade", at = @At("HEAD"))
    private void onNotifyTrade(class_1914 offer, CallbackInfo ci) {
        if (FeatureRegistry.isEnabled("infinite_trading")) {
            offer.method_19275();
        }
    }
}
