/*
 * While double_shulker_shells is on, replaces all death drops of a class_1606 with one stack of
 * two class_1802.field_8815. Every other class_1309, and any entity while the flag is off, falls
 * through to the normal dropAllDeathLoot.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1606;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class ShulkerDropMixin {

    @Inject(
        method = "dropAllDeathLoot",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onDropAllDeathLoot(class_3218 level, class_1282 source, CallbackInfo ci) {
        if (!((Object) this instanceof class_1606)) return;
        if (!FeatureRegistry.isEnabled("double_shulker_shells")) return;

        // Cancelling at HEAD skips the whole loot path, so the stack spawned next is the only
        // drop. KeepInventoryMixin also hooks HEAD of this method and can cancel it too.
        ci.cancel();
        ((class_1309) (Object) this).method_5775(level, new class_1799(class_1802.field_8815, 2));
    }
}
