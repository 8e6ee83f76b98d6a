/*
 * After each tick of a class_1593 on a class_3218 level, raises its size from a statistic read
 * from its class_3222 target, and never lowers it. The two shadowed methods read and write that
 * size.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1309;
import net.minecraft.class_1593;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1593.class)
public abstract class LargerPhantomsMixin {

    @Shadow
    public abstract int method_7084();

    @Shadow
    public abstract void method_7091(int size);

    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        if (!FeatureRegistry.isEnabled("larger_phantoms")) return;

        class_1593 self = (class_1593) (Object) this;
        // Returns on any level that is not a class_3218, so the size only changes there.
        if (!(self.method_73183() instanceof class_3218 serverLevel)) return;

        class_1309 target = self.method_5968();
        if (target instanceof class_3222 player) {
            // Reads the target's counter for the custom statistic class_3468.field_15429 from its
            // stats holder.
            int timeSinceRest = player.method_14248().method_15025(class_3468.field_15419.method_14956(class_3468.field_15429));
            // One extra size step per in-game day without rest, capped at 10
            int bonusSize = Math.min(timeSinceRest / 24000, 10);
            // Math.max keeps the size from shrinking. For example, a counter of 50000 gives 50000
            // / 24000 = 2, so the floor is 3: a size of 5 stays 5 and a size of 1 becomes 3. Any
            // value below 24000 gives a bonus of 0.
            int totalSize = Math.max(self.method_7084(), 1 + bonusSize);
            self.method_7091(totalSize);
        }
    }
}
