/*
 * When the confetti_creepers flag is on, this takes over class_1548's explodeCreeper on a
 * class_3218 level. It plays class_3417.field_14917, sends 30 class_2398.field_43379 particles
 * spread around the entity, removes it with method_31472 and cancels the original method, so that
 * method's explosion never runs.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1548;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1548.class)
public abstract class ConfettiCreeperMixin {

    /**
     * This field is only read here, where it scales the horizontal spread of the particles.
     */
    @Shadow private int field_7225; // explosionRadius

    @Inject(method = "explodeCreeper", at = @At("HEAD"), cancellable = true)
    private void onExplodeCreeper(CallbackInfo ci) {
        if (!FeatureRegistry.isEnabled("confetti_creepers")) return;

        class_1548 self = (class_1548) (Object) this;
        // On a level that is not a class_3218, the original explosion runs.
        if (!(self.method_73183() instanceof class_3218 serverLevel)) return;

        // Play sound
        self.method_5783(class_3417.field_14917, 1.0f, 1.0f);

        // Spawn confetti particles spread over the explosion radius
        for (int i = 0; i < 30; i++) {
            // The x and z offsets are (method_43058() - 0.5) * field_7225 * 2. With field_7225 at
            // 3, a draw of 0.9 puts the particle 2.4 blocks out. The y offset is method_43058() *
            // 2.
            serverLevel.method_65096(
                class_2398.field_43379,
                self.method_23317() + (self.method_59922().method_43058() - 0.5) * field_7225 * 2,
                self.method_23318() + self.method_59922().method_43058() * 2,
                self.method_23321() + (self.method_59922().method_43058() - 0.5) * field_7225 * 2,
                1, 0, 0, 0, 0
            );
        }

        self.method_31472(); // Remove the creeper
        ci.cancel();
    }
}
