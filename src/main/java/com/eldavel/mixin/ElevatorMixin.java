/*
 * Detects a jump or a fresh sneak by a player standing on a marked block in the field_15481 tag.
 * It then teleports them through ElevatorHandler to the position findNextElevator returns for the
 * colour from getWoolColor. Detection compares this tick's ground and sneak flags with those
 * stored at the end of the previous tick, so every exit path refreshes both fields. After a
 * teleport, a five-tick cooldown keeps the arrival from starting another trip.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;
import com.eldavel.handler.ElevatorHandler;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class ElevatorMixin {
    /**
     * Per-player counter; while it is positive, each tick only counts it down and refreshes the
     * flags.
     */
    @Unique
    private int elevatorCooldown = 0;
    @Unique
    private boolean lastElevatorOnGround = false;
    @Unique
    private boolean lastElevatorSneaking = false;

    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (!(player.method_73183() instanceof class_3218 serverLevel)) return;
        if (!FeatureRegistry.isEnabled("elevators")) return;
        if (player.method_7325()) return;

        if (elevatorCooldown > 0) {
            elevatorCooldown--;
            lastElevatorOnGround = player.method_24828();
            lastElevatorSneaking = player.method_5715();
            return;
        }

        class_2338 feetPos = player.method_24515();
        class_2338 woolPos = feetPos.method_10074();
        class_2680 woolState = serverLevel.method_8320(woolPos);
        if (!woolState.method_26164(class_3481.field_15481)) {
            lastElevatorOnGround = player.method_24828();
            lastElevatorSneaking = player.method_5715();
            return;
        }

        if (!ElevatorHandler.hasMarker(serverLevel, woolPos)) {
            lastElevatorOnGround = player.method_24828();
            lastElevatorSneaking = player.method_5715();
            return;
        }

        var color = ElevatorHandler.getWoolColor(woolState);
        // A jump is a change from on the ground last tick to airborne now with upward velocity. A
        // sneak counts only on the tick it starts, so holding sneak does not repeat the trip.
        boolean jumped = lastElevatorOnGround && !player.method_24828() && player.method_18798().field_1351 > 0;
        boolean sneaked = player.method_5715() && !lastElevatorSneaking;

        if (!jumped && !sneaked) {
            lastElevatorOnGround = player.method_24828();
            lastElevatorSneaking = player.method_5715();
            return;
        }

        // When both happen on the same tick, the jump wins and searches with true; a sneak alone
        // searches with false.
        class_2338 dest = jumped
                ? ElevatorHandler.findNextElevator(serverLevel, woolPos, color, true)
                : ElevatorHandler.findNextElevator(serverLevel, woolPos, color, false);

        // With no destination, the player stays and no cooldown is set.
        if (dest != null) {
            ElevatorHandler.teleport(player, serverLevel, dest);
            elevatorCooldown = 5;
        }

        lastElevatorOnGround = player.method_24828();
        lastElevatorSneaking = player.method_5715();
    }
}
