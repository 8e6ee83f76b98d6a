/*
 * When the better_bonemeal flag is on, using class_1752 on one of six block types runs a custom
 * growth step in place of useOn. onUseOn checks the clicked block's class and dispatches to one
 * grow helper per type. It then raises level event 1505 at the position and uses up one item
 * unless the user's method_68878 is true. Each helper places blocks only into positions it finds
 * in the expected state. The block changes and the item use happen only where method_8608 is
 * false, but the result is returned in both cases.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1269;
import net.minecraft.class_1752;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2211;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2266;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2393;
import net.minecraft.class_2523;
import net.minecraft.class_2541;
import net.minecraft.class_2680;
import net.minecraft.class_5777;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1752.class)
public abstract class BetterBonemealMixin {

    @Inject(method = "useOn", at = @At("HEAD"), cancellable = true)
    private void onUseOn(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        if (!FeatureRegistry.isEnabled("better_bonemeal")) return;

        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = level.method_8320(pos);
        class_2248 block = state.method_26204();

        if (!(block instanceof class_2393 || block instanceof class_2523
                || block instanceof class_2266 || block instanceof class_2541
                || block instanceof class_5777 || block instanceof class_2211)) {
            // Any other block leaves useOn to the original code.
            return;
        }

        if (!level.method_8608()) {
            if (block instanceof class_2393) {
                growKelp(level, pos, state);
            } else if (block instanceof class_2523) {
                growSugarCane(level, pos);
            } else if (block instanceof class_2266) {
                growCactus(level, pos);
            } else if (block instanceof class_2541) {
                growVine(level, pos);
            } else if (block instanceof class_5777) {
                growGlowLichen(level, pos, state);
            } else if (block instanceof class_2211) {
                growBamboo(level, pos);
            }
            level.method_20290(1505, pos, 0);

            // One item is used per click whatever the helper placed, even when no position was
            // free.
            if (!context.method_8036().method_68878()) {
                context.method_8041().method_7934(1);
            }
        }
        // This is set outside the method_8608 branch, so the other side also returns field_5812
        // and never falls through to the original method.
        cir.setReturnValue(class_1269.field_5812);
    }

    /**
     * Places up to 3 of the clicked block's default state straight above it, stopping at the first
     * block that is not water, since kelp grows only under water.
     */
    private static void growKelp(class_1937 level, class_2338 pos, class_2680 state) {
        for (int i = 0; i < 3; i++) {
            class_2338 above = pos.method_10086(i + 1);
            if (!level.method_8320(above).method_27852(class_2246.field_10382)) break;
            level.method_8652(above, state.method_26204().method_9564(), 3);
        }
    }

    /**
     * Walks the 3 positions above the clicked block. Air is filled with class_2246.field_10424, an
     * existing field_10424 is passed over, and anything else stops the walk. With one field_10424
     * already above and air beyond it, positions 2 and 3 are filled, so the column never passes 3
     * above the clicked block.
     */
    private static void growSugarCane(class_1937 level, class_2338 pos) {
        for (int i = 1; i <= 3; i++) {
            class_2338 above = pos.method_10086(i);
            class_2680 aboveState = level.method_8320(above);
            if (aboveState.method_26215()) {
                level.method_8652(above, class_2246.field_10424.method_9564(), 3);
            } else if (!aboveState.method_27852(class_2246.field_10424)) {
                break;
            }
        }
    }

    /**
     * Uses the same walk as growSugarCane but with class_2246.field_10029: air is filled, existing
     * field_10029 is passed over, and any other block stops it.
     */
    private static void growCactus(class_1937 level, class_2338 pos) {
        for (int i = 1; i <= 3; i++) {
            class_2338 above = pos.method_10086(i);
            class_2680 aboveState = level.method_8320(above);
            if (aboveState.method_26215()) {
                level.method_8652(above, class_2246.field_10029.method_9564(), 3);
            } else if (!aboveState.method_27852(class_2246.field_10029)) {
                break;
            }
        }
    }

    /**
     * Fills up to 5 positions straight below with field_10597 and stops at the first one that is
     * not air. A gap of 2 air blocks above the ground therefore gets 2 blocks.
     */
    private static void growVine(class_1937 level, class_2338 pos) {
        for (int i = 0; i < 5; i++) {
            class_2338 below = pos.method_10087(i + 1);
            if (!level.method_8320(below).method_26215()) break;
            // Vine growth is simplified: just place a vine block below
            level.method_8652(below, class_2246.field_10597.method_9564(), 3);
        }
    }

    /**
     * Puts the clicked block's default state, not its current state, into each class_2350
     * neighbour that is air, so the placed blocks do not inherit the clicked block's properties.
     */
    private static void growGlowLichen(class_1937 level, class_2338 pos, class_2680 state) {
        for (class_2350 dir : class_2350.values()) {
            class_2338 adj = pos.method_10093(dir);
            if (level.method_8320(adj).method_26215()) {
                level.method_8652(adj, state.method_26204().method_9564(), 3);
            }
        }
    }

    /**
     * Places class_2246.field_10108 into air and passes over both field_10211 and field_10108, so
     * a column that mixes the two still grows within the 3 positions above.
     */
    private static void growBamboo(class_1937 level, class_2338 pos) {
        for (int i = 1; i <= 3; i++) {
            class_2338 above = pos.method_10086(i);
            class_2680 aboveState = level.method_8320(above);
            if (aboveState.method_26215()) {
                level.method_8652(above, class_2246.field_10108.method_9564(), 3);
            } else if (!aboveState.method_27852(class_2246.field_10211) && !aboveState.method_27852(class_2246.field_10108)) {
                break;
            }
        }
    }
}
