/*
 * When the armor_stand_swap flag is on and the player is sneaking, this intercepts interactAt on
 * class_1531. On the server side it exchanges the items in every class_1304 slot of type
 * class_1304.class_1305.field_6178 between the player and the stand. It then returns
 * class_1269.field_5812 instead of running the original interaction.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1531.class)
public abstract class ArmorStandSwapMixin {

    @Inject(method = "interactAt", at = @At("HEAD"), cancellable = true)
    private void onInteractAt(class_1657 player, class_243 hitPos, class_1268 hand,
                               CallbackInfoReturnable<class_1269> cir) {
        if (!FeatureRegistry.isEnabled("armor_stand_swap")) return;

        // Only swap when sneaking
        if (!player.method_21823()) return;

        class_1531 self = (class_1531) (Object) this;
        // When the level's method_8608 is true, the original method runs and nothing is swapped,
        // so the exchange happens only on the other side.
        if (self.method_73183().method_8608()) return;

        // Swap all armor slots
        for (class_1304 slot : class_1304.values()) {
            if (slot.method_5925() == class_1304.class_1305.field_6178) {
                // Both stacks are read before either one is written, so each side receives the
                // other's old item rather than its own.
                class_1799 playerStack = player.method_6118(slot);
                class_1799 standStack = self.method_6118(slot);
                player.method_5673(slot, standStack);
                self.method_5673(slot, playerStack);
            }
        }

        cir.setReturnValue(class_1269.field_5812);
    }
}
