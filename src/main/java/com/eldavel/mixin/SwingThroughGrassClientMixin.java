/*
 * After class_757.pick sets the client's field_1765, swaps a block hit for an entity hit. This
 * happens only when the hit block has an empty collision shape, the stack from method_6047 carries
 * tag class_3489.field_42611, and method_18075 finds an entity. The search runs from the eye
 * position at tickDelta along the look vector for method_55755 distance, inside the player's box
 * swept along that vector and grown by 1. On the server side, SwingThroughGrassMixin makes
 * class_1657 accept such a target's interaction range.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1675;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3489;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public abstract class SwingThroughGrassClientMixin {

    @Inject(
        method = "pick",
        at = @At("TAIL")
    )
    private void onPick(float tickDelta, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // pick can run while the client has no player or level, and both are used below.
        if (mc.field_1724 == null || mc.field_1687 == null) return;
        if (!FeatureRegistry.isEnabled("swing_through_grass")) return;

        class_239 hit = mc.field_1765;
        // Only a block-type hit continues. A missing hit, field_1331 or any other type leaves the
        // result as pick set it.
        if (hit == null || hit.method_17783() == class_239.class_240.field_1331) return;
        if (hit.method_17783() != class_239.class_240.field_1332) return;
        // Only blocks without collision (grass, flowers) are swung through; a solid block stays hit.
        class_2338 hitPos = ((class_3965) hit).method_17777();
        if (!mc.field_1687.method_8320(hitPos).method_26220(mc.field_1687, hitPos).method_1110()) return;

        class_746 player = mc.field_1724;
        if (!player.method_6047().method_31573(class_3489.field_42611)) return;

        double range = player.method_55755();
        class_243 eyePos = player.method_5836(tickDelta);
        class_243 lookVec = player.method_5720();
        // The end point is the eye position plus the look vector times range. For example, range 3
        // with look (0, 0, 1) gives eyePos plus (0, 0, 3).
        class_243 reachEnd = eyePos.method_1019(lookVec.method_1021(range));

        class_238 searchBox = player.method_5829()
                .method_18804(lookVec.method_1021(range))
                .method_1014(1.0D);

        Predicate<class_1297> predicate = e -> !e.method_7325() && e.method_5863();
        // range * range is passed as the last argument, for example 9.0 for a range of 3.
        class_3966 entityHit = class_1675.method_18075(
                player,
                eyePos,
                reachEnd,
                searchBox,
                predicate,
                range * range
        );

        // When no entity is found, the block hit stays as pick set it.
        if (entityHit != null) {
            // Target the entity behind the block instead of the block itself
            mc.field_1765 = entityHit;
        }
    }
}
