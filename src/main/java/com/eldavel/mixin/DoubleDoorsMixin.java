/*
 * Copies a door's open state onto a matching neighbouring door after use, so both leaves of a
 * double door move together. Because the injection runs at the tail of useWithoutItem, the lower
 * half is read back from the level after the original method has run. A neighbour must be the same
 * block, share the facing and be a lower half. Its upper half is updated too, and an event is sent
 * for each neighbour changed.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2323.class)
public abstract class DoubleDoorsMixin {

    @Inject(method = "useWithoutItem", at = @At("TAIL"))
    private void onUseWithoutItem(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        if (!FeatureRegistry.isEnabled("double_doors")) return;
        if (level.method_8608()) return;

        // Works from the lower half whichever half was used: pos itself when its half property is
        // field_12607, otherwise the position below.
        class_2338 lowerPos = state.method_11654(class_2323.field_10946) == class_2756.field_12607 ? pos : pos.method_10074();
        class_2680 lowerState = level.method_8320(lowerPos);
        if (!(lowerState.method_26204() instanceof class_2323)) return;

        class_2350 facing = lowerState.method_11654(class_2323.field_10938);
        boolean open = lowerState.method_11654(class_2323.field_10945);

        // Only the two sides from method_10170 and method_10160 of the facing are checked, so
        // doors in front or behind are ignored.
        for (class_2350 side : new class_2350[]{facing.method_10170(), facing.method_10160()}) {
            class_2338 adjPos = lowerPos.method_10093(side);
            class_2680 adjState = level.method_8320(adjPos);

            if (adjState.method_27852(lowerState.method_26204())
                    && adjState.method_11654(class_2323.field_10938) == facing
                    && adjState.method_11654(class_2323.field_10946) == class_2756.field_12607) {
                // Lower half
                class_2338 adjUpper = adjPos.method_10084();
                class_2680 adjUpperState = level.method_8320(adjUpper);
                level.method_8652(adjPos, adjState.method_11657(class_2323.field_10945, open), 3);

                if (adjUpperState.method_27852(lowerState.method_26204())
                        && adjUpperState.method_11654(class_2323.field_10946) == class_2756.field_12609) {
                    level.method_8652(adjUpper, adjUpperState.method_11657(class_2323.field_10945, open), 3);
                }
                // The event id follows the copied state: 1005 when open, 1011 when closed.
                level.method_8444(player, open ? 1005 : 1011, adjPos, 0);
            }
        }
    }
}
