/*
 * With "workstation_highlights" on, a villager whose profession matches class_3852.field_17051
 * shows particles over a job site taken from its brain memory, after every server AI step (TAIL of
 * customServerAiStep). The memory the logs call JOB_SITE (class_4140.field_18439) is read first.
 * The one they call POTENTIAL_JOB_SITE (class_4140.field_25160) is read only when the first is
 * empty.
 */
package com.eldavel.mixin;

import com.eldavel.EldaVelMod;
import com.eldavel.config.FeatureRegistry;

import java.util.Optional;

import net.minecraft.class_1646;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3852;
import net.minecraft.class_4140;
import net.minecraft.class_4208;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1646.class)
public abstract class WorkstationHighlightsMixin {

    @Inject(method = "customServerAiStep", at = @At("TAIL"))
    private void onCustomServerAiStep(class_3218 level, CallbackInfo ci) {
        if (!FeatureRegistry.isEnabled("workstation_highlights")) return;

        class_1646 self = (class_1646) (Object) this;
        boolean isNone = self.method_7231().comp_3521().method_40225(class_3852.field_17051);
        // This info log runs on every AI step of every villager while the feature is on, before
        // the profession check. Later logs add to it.
        EldaVelMod.LOGGER.info("WorkstationHighlights: profession=NONE={}, pos={}", isNone, self.method_24515());
        // Any profession other than class_3852.field_17051 ends the step here, after logging.
        if (!isNone) return;

        Optional<class_4208> jobSite = self.method_18868().method_18904(
            class_4140.field_18439);

        if (jobSite.isPresent()) {
            EldaVelMod.LOGGER.info("WorkstationHighlights: found JOB_SITE at {}", jobSite.get().comp_2208());
        } else {
            // The fallback memory is read only when the first lookup returned an empty Optional,
            // so a real job site always wins.
            jobSite = self.method_18868().method_18904(
                class_4140.field_25160);
            if (jobSite.isPresent()) {
                EldaVelMod.LOGGER.info("WorkstationHighlights: found POTENTIAL_JOB_SITE at {}", jobSite.get().comp_2208());
            }
        }

        if (jobSite.isPresent()) {
            // The draw from the villager's random source has bound 33, and only 0 passes. For a
            // uniform draw over 0..32 that is about one step in 33, which throttles the effect.
            if (self.method_59922().method_43048(33) == 0) {
                class_2338 workstationPos = jobSite.get().comp_2208();
                EldaVelMod.LOGGER.info("WorkstationHighlights: spawning particles at {}", workstationPos);
                // Three particles appear one block above the workstation's base (+1.0 on y),
                // centred on x and z (+0.5), with 0.3 spread and speed 0.05.
                level.method_65096(
                    class_2398.field_11211,
                    workstationPos.method_10263() + 0.5, workstationPos.method_10264() + 1.0, workstationPos.method_10260() + 0.5,
                    3,
                    0.3, 0.3, 0.3,
                    0.05
                );
            }
        }
    }
}
