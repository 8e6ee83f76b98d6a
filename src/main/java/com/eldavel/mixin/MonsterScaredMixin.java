/*
 * Blocks class_1308.setTarget from taking a non-null target while ScaredMobTracker reports the mob
 * as scared at the current game time.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;
import com.eldavel.handler.ScaredMobTracker;

import net.minecraft.class_1308;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class MonsterScaredMixin {

    @Inject(
        method = "setTarget",
        at = @At("HEAD"),
        cancellable = true
    )
    private void preventTargetWhenScared(class_1309 target, CallbackInfo ci) {
        // Null targets always pass through, so the calls that clear targets in
        // MonsterNoteBlocksMixin are never blocked.
        if (target == null) return;
        if (!FeatureRegistry.isEnabled("monster_note_blocks")) return;

        class_1308 self = (class_1308) (Object) this;
        if (ScaredMobTracker.isScared(self.method_5667(), self.method_73183().method_75260())) {
            ci.cancel();
        }
    }
}
