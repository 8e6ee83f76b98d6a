/*
 * Skips serverAiStep entirely for a class_1308 that passes the same test as SilenceEntityMixin:
 * silence_mobs on, method_16914 true and a name of exactly "Silence". The test is written out
 * separately in each file, so a change to the flag or the name must be made in both.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class SilenceMobMixin {

    @Inject(
        method = "serverAiStep",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onServerAiStep(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;
        if (FeatureRegistry.isEnabled("silence_mobs")
                && self.method_16914()
                && "Silence".equals(self.method_5797().getString())) {
            ci.cancel();
        }
    }
}
