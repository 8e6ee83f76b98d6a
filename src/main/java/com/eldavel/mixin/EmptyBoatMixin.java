/*
 * Removes a class_10255 after it has stayed without passengers for a configurable time, counted on
 * the server at the head of each tick.
 */
package com.eldavel.mixin;

import com.eldavel.config.Feature;
import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_10255;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_10255.class)
public abstract class EmptyBoatMixin {

    /**
     * Consecutive empty ticks; any passenger resets it to zero.
     */
    @Unique
    private int uv_emptyTicks = 0;

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        if (!FeatureRegistry.isEnabled("kill_empty_boats")) return;

        class_10255 self = (class_10255) (Object) this;

        if (self.method_73183().method_8608()) return;

        if (self.method_5685().isEmpty()) {
            uv_emptyTicks++;
            Feature feature = FeatureRegistry.get("kill_empty_boats");
            // despawn_time is in seconds and defaults to 60 when the feature is not registered.
            // That gives 60 * 20 = 1200 ticks, and since the test is strictly greater, removal
            // happens on the 1201st empty tick.
            int maxTicks = feature != null ? (int) feature.getSettingValue("despawn_time") : 60;
            maxTicks *= 20; // convert seconds to ticks
            if (uv_emptyTicks > maxTicks) {
                self.method_31472();
            }
        } else {
            uv_emptyTicks = 0;
        }
    }
}
