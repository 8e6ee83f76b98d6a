package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Implements:
 * - Safe Mounts: Mobs riding another entity take 50% less damage.
 */
@Mixin(class_1309.class)
public abstract class SafeMountMixin {

    /**
     * Safe mount damage reduction:
     * Intercepts hurtServer to reduce damage by 50% when the entity is riding a mount.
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
        // The damage is halved only when method_5765 is true. For example, 8.0 becomes 4.0.
        if (self.method_5765()) {
            return amount * 0.5f;
        }
        return amount;
    }
}
