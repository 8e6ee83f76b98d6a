package com.eldavel.mixin;

import com.eldavel.config.Feature;
import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Implements:
 * - Safe Mounts: Mobs riding another entity take less damage, by the "reduction" setting.
 */
@Mixin(class_1309.class)
public abstract class SafeMountMixin {

    /**
     * Safe mount damage reduction:
     * Intercepts hurtServer to reduce damage by reduction% when the entity is riding a mount.
     */
    @ModifyVariable(
        method = "hurtServer",
        at = @At("HEAD"),
        argsOnly = true
    )
    private float reduceDamageOnMounts(float amount) {
        // With argsOnly at HEAD, the returned value replaces amount before any of hurtServer runs.
        if (!FeatureRegistry.isEnabled("safe_mounts")) return amount;
        // Only reduce for mob riders, not players
        if ((Object) this instanceof class_1657) return amount;

        class_1309 self = (class_1309) (Object) this;
        // The damage is reduced only when method_5765 is true. For example, 8.0 becomes 4.0 at 50,
        // with 50 used when the feature is missing.
        if (self.method_5765()) {
            Feature feature = FeatureRegistry.get("safe_mounts");
            int reduction = feature != null ? (int) feature.getSettingValue("reduction") : 50;
            return amount * (1 - reduction / 100f);
        }
        return amount;
    }
}
