/*
 * Replaces a dispenser's normal firing with up to three actions on the block in front of it, each
 * gated by its own FeatureRegistry flag, injected at the head of dispenseFrom. Harvesting is tried
 * first and needs no item. Otherwise one slot is picked through method_11076, and its stack is
 * offered to tryPlant, then to tryPlace. When an action succeeds, a game event is emitted at the
 * dispenser and the original method is cancelled, so the stack is not also dispensed; when none
 * succeeds, the original dispense runs. A plant or placement takes exactly one item from the
 * chosen slot through consume.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2266;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2421;
import net.minecraft.class_243;
import net.minecraft.class_2513;
import net.minecraft.class_2523;
import net.minecraft.class_2601;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2315.class)
public abstract class DispenserBlockMixin {

    @Inject(method = "dispenseFrom", at = @At("HEAD"), cancellable = true)
    private void onDispenseFrom(class_3218 level, class_2680 state, class_2338 pos, CallbackInfo ci) {
        // A missing block entity at pos leaves the original dispense to run.
        class_2601 dispenser = (class_2601) level.method_8321(pos);
        if (dispenser == null) return;

        class_2350 facing = state.method_11654(class_2741.field_12525);
        // target is the neighbour of pos in the direction of the facing property, and all three
        // actions work on it.
        class_2338 target = pos.method_10093(facing);

        // Try harvesting first if enabled
        if (FeatureRegistry.isEnabled("dispenser_harvests")) {
            // A harvest ends the call before any slot is chosen, so no item is used even when the
            // dispenser holds one.
            if (tryHarvest(level, target)) {
                level.method_43276(class_5712.field_28174, pos, class_5712.class_7397.method_43287(state));
                ci.cancel();
                return;
            }
        }

        // Try planting/placing
        int slot = dispenser.method_11076(level.field_9229);
        // A negative slot from method_11076 returns without cancelling, so the original method
        // handles this case.
        if (slot < 0) return;
        class_1799 stack = dispenser.method_5438(slot);
        if (stack.method_7960()) return;

        boolean handled = false;

        if (FeatureRegistry.isEnabled("dispenser_plants")) {
            handled = tryPlant(level, target, stack, dispenser, slot);
        }

        // Placing is tried only when planting did not handle the stack, so planting wins when both
        // could apply.
        if (!handled && FeatureRegistry.isEnabled("dispenser_places")) {
            handled = tryPlace(level, target, facing, pos, stack, dispenser, slot);
        }

        // Stacks that are not handled fall through to the original dispense behaviour.
        if (handled) {
            level.method_43276(class_5712.field_28174, pos, class_5712.class_7397.method_43287(state));
            ci.cancel();
        }
    }

    /**
     * Breaks target with drops when its block counts as mature, and reports whether it did. A
     * class_2302 uses method_9825, and three other block types use an age threshold of 7, 3 or 2.
     * A class_2523 or class_2266 needs a column of three: target is broken only if the two blocks
     * under it are the same block. For example, with matching blocks at y 64, 65 and 66, a target
     * at 66 is broken and the lower two stay.
     */
    @Unique
    private static boolean tryHarvest(class_3218 level, class_2338 target) {
        class_2680 state = level.method_8320(target);
        class_2248 block = state.method_26204();
        boolean mature = false;

        if (block instanceof class_2302 crop) {
            mature = crop.method_9825(state);
        } else if (block instanceof class_2513) {
            mature = state.method_11654(class_2513.field_11584) >= 7;
        } else if (block instanceof class_2421) {
            mature = state.method_11654(class_2421.field_11306) >= 3;
        } else if (block instanceof class_2282) {
            mature = state.method_11654(class_2282.field_10779) >= 2;
        } else if (block instanceof class_2523 || block instanceof class_2266) {
            class_2338 below = target.method_10074();
            class_2680 belowState = level.method_8320(below);
            if (belowState.method_27852(block)) {
                class_2338 below2 = below.method_10074();
                class_2680 below2State = level.method_8320(below2);
                mature = below2State.method_27852(block);
            }
        }

        if (!mature) return false;
        level.method_8651(target, true, null); // drops + breaks
        return true;
    }

    /**
     * Plants one of five items as a crop at target when the block below is farmland or soul sand
     * and target can be replaced. Farmland accepts the first four items; soul sand accepts only
     * field_8790. A field_8790 on farmland passes the early checks but fails the second isSoulSand
     * test in its own branch. Any unmapped item returns false without consuming.
     */
    @Unique
    private static boolean tryPlant(class_3218 level, class_2338 target, class_1799 stack, class_2601 dispenser, int slot) {
        class_1792 item = stack.method_7909();
        class_2338 farmland = target.method_10074();

        // Check if the block below the target is farmland or soul sand
        boolean onFarmland = isFarmland(level, farmland);
        boolean onSoulSand = isSoulSand(level, farmland);

        if (!onFarmland && !onSoulSand) return false;
        if (!canReplace(level, target)) return false;
        // Only nether wart may be planted on soul sand
        if (!onFarmland && item != class_1802.field_8790) return false;

        if (item == class_1802.field_8317) {
            setCrop(level, target, class_2246.field_10293);
        } else if (item == class_1802.field_8309) {
            setCrop(level, target, class_2246.field_10341);
        } else if (item == class_1802.field_8179) {
            setCrop(level, target, class_2246.field_10609);
        } else if (item == class_1802.field_8567) {
            setCrop(level, target, class_2246.field_10247);
        } else if (item == class_1802.field_8790) {
            if (!isSoulSand(level, farmland)) return false;
            setCrop(level, target, class_2246.field_9974);
        } else {
            return false;
        }

        // Reached only after a crop was set; every rejecting path returns before an item is taken.
        consume(dispenser, slot);
        return true;
    }

    /**
     * Places the stack's block at target through the item's own placement logic, using the
     * one-item stack from method_46651(1) rather than the dispenser's stack. The context has a
     * null player and a hit result built from target, facing and the dispenser position. Only a
     * result whose method_23665 is true takes an item from the real slot.
     */
    @Unique
    private static boolean tryPlace(class_3218 level, class_2338 target, class_2350 facing, class_2338 dispenserPos, class_1799 stack, class_2601 dispenser, int slot) {
        class_1792 item = stack.method_7909();
        if (!(item instanceof class_1747 blockItem)) return false;

        if (!canReplace(level, target)) return false;

        class_3965 hitResult = new class_3965(class_243.method_24953(target), facing, dispenserPos, false);
        class_1799 copy = stack.method_46651(1);
        class_1838 useCtx = new class_1838(level, null, class_1268.field_5808, copy, hitResult);
        class_1750 ctx = new class_1750(useCtx);

        var result = blockItem.method_7712(ctx);
        if (result.method_23665()) {
            consume(dispenser, slot);
            return true;
        }

        return false;
    }

    @Unique
    private static boolean isFarmland(class_3218 level, class_2338 pos) {
        return level.method_8320(pos).method_27852(class_2246.field_10362);
    }

    @Unique
    private static boolean isSoulSand(class_3218 level, class_2338 pos) {
        return level.method_8320(pos).method_27852(class_2246.field_10114);
    }

    /**
     * Shared by planting and placing: a position qualifies when method_26215 or method_45474 is
     * true for its state.
     */
    @Unique
    private static boolean canReplace(class_3218 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        return state.method_26215() || state.method_45474();
    }

    @Unique
    private static void setCrop(class_3218 level, class_2338 pos, class_2248 crop) {
        level.method_8652(pos, crop.method_9564(), 3);
    }

    /**
     * Removes one item, reading the stack from the slot again, and writes it back. An emptied
     * stack is stored as the empty-stack constant instead.
     */
    @Unique
    private static void consume(class_2601 dispenser, int slot) {
        class_1799 stack = dispenser.method_5438(slot);
        stack.method_7934(1);
        dispenser.method_5447(slot, stack.method_7960() ? class_1799.field_8037 : stack);
    }
}
