/*
 * When a class_2496 is broken through playerDestroy with a tool whose class_9334.field_49633
 * component holds class_1893.field_9099 at a level above zero, cancels the normal handling and
 * pops one class_1802.field_8849 at the position instead. A tool without that component is read as
 * class_9304.field_49385.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2496;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public abstract class SilkTouchSpawnerMixin {

    @Inject(
        method = "playerDestroy",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onPlayerDestroy(
            class_1937 level,
            class_1657 player,
            class_2338 pos,
            class_2680 state,
            @Nullable class_2586 blockEntity,
            class_1799 tool,
            CallbackInfo ci
    ) {
        if (!FeatureRegistry.isEnabled("silk_touch_spawners")) return;
        if (!((Object) this instanceof class_2496)) return;

        class_9304 enchants = tool.method_58695(class_9334.field_49633, class_9304.field_49385);
        boolean hasSilkTouch = false;
        // Stops at the first matching entry. Other enchantments on the tool have no effect on the
        // result.
        for (var entry : enchants.method_57539()) {
            if (entry.getKey().method_40225(class_1893.field_9099) && entry.getIntValue() > 0) {
                hasSilkTouch = true;
                break;
            }
        }

        if (hasSilkTouch) {
            // Cancelling skips all of playerDestroy, so only the single stack below comes out.
            // Without silk touch the original runs unchanged.
            ci.cancel();
            class_2248.method_9577(level, pos, new class_1799(class_1802.field_8849));
        }
    }
}
