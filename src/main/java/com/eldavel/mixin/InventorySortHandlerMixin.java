/*
 * Sends the one menu button id returned by InventorySortHandler.getSortButtonId to
 * InventorySortHandler.sort for the clicked menu and player. It then returns true and skips the
 * original clickMenuButton, while every other id falls through to the original handling.
 */
package com.eldavel.mixin;

import com.eldavel.handler.InventorySortHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1703.class)
public class InventorySortHandlerMixin {

    @Inject(method = "clickMenuButton", at = @At("HEAD"), cancellable = true)
    private void onClickMenuButton(class_1657 player, int buttonId, CallbackInfoReturnable<Boolean> cir) {
        if (buttonId != InventorySortHandler.getSortButtonId()) return;

        InventorySortHandler.sort((class_1703) (Object) this, player);
        cir.setReturnValue(true);
    }
}
