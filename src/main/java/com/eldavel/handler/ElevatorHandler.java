/*
 * Runs wool-block elevators. findNextElevator scans the column above or below a position for the
 * nearest wool block of the same colour that carries a frame tagged elevs.marker, and teleport
 * moves a player on top of that block with sounds and particles. register hooks a server end-tick
 * task that discards tagged frames whose position no longer holds a block in
 * class_3481.field_15481. WOOL_COLORS is built once at class load and maps each wool block to its
 * colour.
 */
package com.eldavel.handler;

import com.eldavel.config.FeatureRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1533;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_5575;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class ElevatorHandler {

    private ElevatorHandler() {}

    /**
     * Filled only in the static block and read afterwards through getWoolColor.
     */
    private static final Map<class_2248, class_1767> WOOL_COLORS = new HashMap<>();

    static {
        for (class_1767 color : class_1767.values()) {
            // Looks up the id "minecraft:" + colour name + "_wool" in class_7923.field_41175, once
            // for each class_1767 value.
            class_2248 block = class_7923.field_41175.method_63535(
                    class_2960.method_60655("minecraft", color.method_7792() + "_wool"));
            WOOL_COLORS.put(block, color);
        }
    }

    private static int cleanupTick = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> {
            if (!FeatureRegistry.isEnabled("elevators")) return;
            // The counter advances only while the feature is enabled, so cleanup runs every 100
            // enabled ticks, not every 100 server ticks.
            cleanupTick++;
            if (cleanupTick % 100 != 0) return;
            for (class_3218 level : server.method_3738()) {
                // Every loaded frame in the level whose method_5752 collection contains
                // "elevs.marker". No box is given: the entity lookup walks a box section by
                // section, so an infinite one would stall the tick.
                List<? extends class_1533> frames = level.method_18198(
                        class_5575.method_31795(class_1533.class),
                        e -> e.method_5752().contains("elevs.marker")
                );
                for (class_1533 frame : frames) {
                    // Checks the frame's own block position, so a marker is dropped once its block
                    // leaves the tag.
                    if (!level.method_8320(frame.method_24515()).method_26164(class_3481.field_15481)) {
                        frame.method_31472();
                    }
                }
            }
        });
    }

    public static class_1767 getWoolColor(class_2680 state) {
        class_2248 block = state.method_26204();
        // Blocks outside the map fall back to class_1767.field_7952. This includes tagged blocks
        // that are not one of the looked-up wool blocks.
        return WOOL_COLORS.getOrDefault(block, class_1767.field_7952);
    }

    public static boolean hasMarker(class_1937 level, class_2338 pos) {
        return !level.method_8390(class_1533.class, new class_238(pos), e -> e.method_5752().contains("elevs.marker")).isEmpty();
    }

    /**
     * Returns null when nothing matches between startY and limit, both inclusive.
     */
    public static class_2338 findNextElevator(class_1937 level, class_2338 start, class_1767 color, boolean goingUp) {
        int step = goingUp ? 1 : -1;
        // From start y = 64, an upward scan checks 66, 67 and onward and skips 65, while a
        // downward scan begins at 63.
        int startY = start.method_10264() + (goingUp ? 2 : -1);
        int limit = goingUp ? level.method_31600() : level.method_31607();

        for (int y = startY; goingUp ? y <= limit : y >= limit; y += step) {
            class_2338 checkPos = new class_2338(start.method_10263(), y, start.method_10260());
            class_2680 state = level.method_8320(checkPos);
            if (state.method_26164(class_3481.field_15481)) {
                class_1767 checkColor = getWoolColor(state);
                // A colour match is not enough on its own; hasMarker must also find a marker frame
                // in the one-block box at that position.
                if (checkColor == color && hasMarker(level, checkPos)) {
                    return checkPos;
                }
            }
        }
        return null;
    }

    public static void teleport(class_1657 player, class_3218 level, class_2338 target) {
        double oldX = player.method_23317();
        double oldY = player.method_23318();
        double oldZ = player.method_23321();

        // Targets the horizontal centre of the block and its top face, so a target at (10, 70, -4)
        // puts the player at (10.5, 71.0, -3.5).
        double newX = target.method_10263() + 0.5;
        double newY = target.method_10264() + 1.0;
        double newZ = target.method_10260() + 0.5;

        // The old coordinates were saved before method_5859 moves the player, so this first sound
        // plays at the departure point.
        level.method_43128(null, oldX, oldY, oldZ, class_3417.field_14879, class_3419.field_15245, 0.4f, 1.0f);

        player.method_5859(newX, newY, newZ);

        level.method_43128(null, newX, newY, newZ, class_3417.field_14879, class_3419.field_15245, 0.4f, 1.0f);
        // Spawns thirty particles half a block above the arrival point.
        level.method_65096(class_2398.field_23190, newX, newY + 0.5, newZ, 30, 0.3, 0.5, 0.3, 0.5);
    }
}
