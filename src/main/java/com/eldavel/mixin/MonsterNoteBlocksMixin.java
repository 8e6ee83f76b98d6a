/*
 * Each time a class_2428 runs triggerEvent while monster_note_blocks is on, every class_1588 found
 * near it on a class_3218 level loses its targets, is knocked away from the block and is marked
 * scared in ScaredMobTracker for 100 from the current game time. MonsterScaredMixin reads that
 * mark to refuse new targets until it runs out.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;
import com.eldavel.handler.ScaredMobTracker;

import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2428;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2428.class)
public abstract class MonsterNoteBlocksMixin {

    @Inject(
        method = "triggerEvent",
        at = @At("TAIL")
    )
    private void onTriggerEvent(class_2680 state, class_1937 level, class_2338 pos, int id, int param, CallbackInfoReturnable<Boolean> cir) {
        if (!FeatureRegistry.isEnabled("monster_note_blocks")) return;
        scareMonsters(level, pos);
    }

    private static void scareMonsters(class_1937 level, class_2338 pos) {
        if (!(level instanceof class_3218 serverLevel)) return;

        // The search area is a box, not a sphere: the block's unit cell grown by 20 on every side,
        // so its corners reach farther than 20 from the block.
        class_238 area = new class_238(pos).method_1014(20.0D);
        long gameTime = level.method_75260();
        class_243 center = class_243.method_24953(pos);

        for (class_1588 mob : serverLevel.method_8390(class_1588.class, area, e -> true)) {
            mob.method_5980(null);
            mob.method_6015(null);

            // Push the monster away from the note block
            class_243 away = mob.method_73189().method_1020(center).method_1029();
            mob.method_18800(away.field_1352, 0.4D, away.field_1350);
            mob.field_6037 = true;

            // The time comes from the same level clock that MonsterScaredMixin passes to isScared,
            // so the 100 is measured on one clock.
            ScaredMobTracker.setScared(mob.method_5667(), gameTime, 100);
        }
    }
}
