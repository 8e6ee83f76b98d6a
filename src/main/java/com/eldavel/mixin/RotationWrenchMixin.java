/*
 * Hooks class_3225.useItemOn at HEAD to turn the clicked block state one step and end the use with
 * class_1269.field_5812, so the normal item use never runs. Two adjustments come first: an
 * extended class_2665 is left alone, and a class_2323 whose field_10946 is class_2756.field_12609
 * is redirected to the position from method_10074. Then the first facing property the state has,
 * out of field_12481, field_12525 and field_12545, picks the rotation rule. When no new state
 * results, the callback is left untouched and the original useItemOn runs.
 */
package com.eldavel.mixin;

import com.eldavel.EldaVelMod;
import com.eldavel.config.FeatureRegistry;

import java.util.Arrays;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2665;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The wrench acts only when the feature is enabled, the used stack matches class_1802.field_8600
 * and the player may change blocks (not in adventure or spectator mode). Otherwise useItemOn runs
 * unchanged.
 */
@Mixin(class_3225.class)
public abstract class RotationWrenchMixin {

    @Inject(
        method = "useItemOn",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onUseItemOn(
            class_3222 player,
            class_1937 level,
            class_1799 stack,
            class_1268 hand,
            class_3965 hitResult,
            CallbackInfoReturnable<class_1269> cir
    ) {
        if (!FeatureRegistry.isEnabled("rotation_wrench")) return;
        if (!stack.method_31574(class_1802.field_8600)) return;
        if (!player.method_7294()) return;

        class_2338 pos = hitResult.method_17777();
        class_2680 state = level.method_8320(pos);
        class_2248 block = state.method_26204();

        class_2680 newState = null;

        // Logs every qualifying wrench use at info level, including uses that end with no change.
        EldaVelMod.LOGGER.info("RotationWrench: clicked block={}, class={}, state={}",
            block, block.getClass().getSimpleName(), state);

        if (block instanceof class_2665) {
            // Returns before any rotation, so an extended class_2665 is never turned and the
            // original useItemOn handles the click.
            if (state.method_11654(class_2665.field_12191)) {
                EldaVelMod.LOGGER.info("RotationWrench: extended piston, skipping");
                return;
            }
        }

        if (block instanceof class_2323) {
            if (state.method_11654(class_2323.field_10946) == class_2756.field_12609) {
                // The lower position must hold the same block, or the method returns with no
                // change. Otherwise pos and state now point below, so both the rotation and the
                // write use the lower half.
                pos = pos.method_10074();
                state = level.method_8320(pos);
                if (!state.method_27852(block)) return;
                EldaVelMod.LOGGER.info("RotationWrench: adjusted to lower door half at {}", pos);
            }
        }

        // The branches are exclusive and checked in this order. A state with field_12481 never
        // reaches the other two checks, even if it also has those properties.
        if (state.method_28498(class_2741.field_12481)) {
            class_2350 facing = state.method_11654(class_2741.field_12481);
            newState = state.method_11657(class_2741.field_12481, facing.method_10170());
            EldaVelMod.LOGGER.info("RotationWrench: rotated HORIZONTAL_FACING {} -> {}", facing, facing.method_10170());

        } else if (state.method_28498(class_2741.field_12525)) {
            class_2350 facing = state.method_11654(class_2741.field_12525);
            // Steps through every class_2350 value in enum order and wraps at the end. The last
            // ordinal goes back to 0, so every value is reachable.
            class_2350 next = class_2350.values()[(facing.ordinal() + 1) % class_2350.values().length];
            newState = state.method_11657(class_2741.field_12525, next);
            EldaVelMod.LOGGER.info("RotationWrench: rotated FACING {} -> {}", facing, next);

        } else if (state.method_28498(class_2741.field_12545)) {
            class_2350 facing = state.method_11654(class_2741.field_12545);
            // Only these five values are cycled, in this order, and the last wraps to the first:
            // field_11039 goes to field_11033, and field_11033 goes back to field_11043.
            class_2350[] hopperCycle = {
                class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039, class_2350.field_11033
            };
            int idx = Arrays.asList(hopperCycle).indexOf(facing);
            // A facing not in the cycle gives -1, so newState stays null and the original
            // useItemOn runs.
            if (idx >= 0) {
                class_2350 next = hopperCycle[(idx + 1) % hopperCycle.length];
                newState = state.method_11657(class_2741.field_12545, next);
                EldaVelMod.LOGGER.info("RotationWrench: rotated FACING_HOPPER {} -> {}", facing, next);
            }

        } else {
            EldaVelMod.LOGGER.info("RotationWrench: block has no recognized facing property");
        }

        // Only a real change writes the block and ends the call early. Every path that leaves
        // newState null falls through to the normal item use.
        if (newState != null) {
            level.method_8652(pos, newState, 3);
            cir.setReturnValue(class_1269.field_5812);
            cir.cancel();
        }
    }
}
