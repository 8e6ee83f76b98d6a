/*
 * When an explosion of class_9892 has a matching source type whose anti-grief flag is on, this
 * stops it from acting on blocks. Both head injections ask shouldPreventGrief. If the answer is
 * true, interactsWithBlocks is forced to return false and createFire is skipped entirely.
 * Otherwise the original methods run.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1528;
import net.minecraft.class_1548;
import net.minecraft.class_1571;
import net.minecraft.class_2338;
import net.minecraft.class_9892;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_9892.class)
public abstract class AntiGriefMixin {

    @Shadow public abstract class_1297 method_46406();
    @Shadow public abstract class_1309 method_8347();

    @Inject(method = "interactsWithBlocks", at = @At("HEAD"), cancellable = true)
    private void onInteractsWithBlocks(CallbackInfoReturnable<Boolean> cir) {
        if (shouldPreventGrief()) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "createFire", at = @At("HEAD"), cancellable = true)
    private void onCreateFire(List<class_2338> positions, CallbackInfo ci) {
        if (shouldPreventGrief()) {
            ci.cancel();
        }
    }

    private boolean shouldPreventGrief() {
        class_1297 direct = method_46406();
        class_1309 indirect = method_8347();

        // The class_1548 check looks only at the direct source. class_1571 and class_1528 also
        // match through the indirect source from method_8347. Each flag is tested only for its own
        // type, so a creeper explosion is blocked only when anti_creeper_grief is on.
        boolean creeper = direct instanceof class_1548;
        boolean ghast = direct instanceof class_1571 || indirect instanceof class_1571;
        boolean wither = direct instanceof class_1528 || indirect instanceof class_1528;

        return (creeper && FeatureRegistry.isEnabled("anti_creeper_grief"))
            || (ghast && FeatureRegistry.isEnabled("anti_ghast_grief"))
            || (wither && FeatureRegistry.isEnabled("anti_wither_grief"));
    }
}
