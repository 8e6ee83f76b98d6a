/*
 * Makes isSilent return true for any class_1297 when silence_mobs is on, method_16914 is true and
 * method_5797 gives exactly "Silence", compared case-sensitively. In every other case the original
 * isSilent result stands, so this can add silence but never remove it.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class SilenceEntityMixin {

    @Inject(
        method = "isSilent",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onIsSilent(CallbackInfoReturnable<Boolean> cir) {
        class_1297 self = (class_1297) (Object) this;
        if (FeatureRegistry.isEnabled("silence_mobs")
                && self.method_16914()
                && "Silence".equals(self.method_5797().getString())) {
            cir.setReturnValue(true);
        }
    }
}
