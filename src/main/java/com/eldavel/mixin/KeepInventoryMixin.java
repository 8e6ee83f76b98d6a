/*
 * Adds two HEAD hooks to class_1309's death-drop methods, each gated by its own FeatureRegistry
 * flag. Cancelling at HEAD skips the whole original method, so none of its drops happen.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class KeepInventoryMixin {

    @Inject(
        method = "dropAllDeathLoot",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onDropAllDeathLoot(class_3218 level, class_1282 source, CallbackInfo ci) {
        // Only players keep their inventory; other entities drop their loot as usual.
        if (FeatureRegistry.isEnabled("keep_inventory") && (Object) this instanceof class_1657) {
            ci.cancel();
        }
    }

    @Inject(
        method = "dropExperience",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onDropExperience(class_3218 level, class_1297 killer, CallbackInfo ci) {
        // Unlike the loot hook, this has no type test. Any class_1309 skips dropExperience while
        // keep_experience is on.
        if (FeatureRegistry.isEnabled("keep_experience")) {
            ci.cancel();
        }
    }
}
