/*
 * Watches six equipment slots of the local player and, at most once every ten counted ticks, sends
 * a durability message and plays a sound when an item's remaining uses fall to a set percentage of
 * its maximum. Per-slot state in warnedHashes and warned follows the order of the slots array and
 * allows one message per item state. That state is cleared when a slot empties, loses its damage
 * data, changes item or changes damage value.
 */
package com.eldavel.handler;

import com.eldavel.config.Feature;
import com.eldavel.config.FeatureRegistry;

import java.util.Arrays;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_746;
import net.minecraft.class_9334;

public final class DurabilityPingFeature {

    private DurabilityPingFeature() {}

    /**
     * Counts only calls that pass both early checks, so the ten-call cadence pauses while the
     * feature is off or no player exists.
     */
    private static int tickCounter = 0;

    // 0=mainHand, 1=offHand, 2=head, 3=chest, 4=legs, 5=feet
    private static final int[] warnedHashes = new int[7];
    private static final boolean[] warned = new boolean[7];

    static {
        // -1 marks a slot with no recorded item state; empty slots and slots without damage data
        // are set back to it.
        Arrays.fill(warnedHashes, -1);
    }

    public static void tick(class_310 client) {
        if (!FeatureRegistry.isEnabled("durability_ping")) return;
        if (client.field_1724 == null) return;

        tickCounter++;
        if (tickCounter % 10 != 0) return;

        // Percentage used when the registry has no durability_ping entry.
        int threshold = 10;
        Feature feature = FeatureRegistry.get("durability_ping");
        if (feature != null) {
            threshold = (int) feature.getSettingValue("warn_threshold");
        }

        class_746 player = client.field_1724;
        class_1799[] slots = {
                player.method_6047(),
                player.method_6079(),
                player.method_6118(class_1304.field_6169),
                player.method_6118(class_1304.field_6174),
                player.method_6118(class_1304.field_6172),
                player.method_6118(class_1304.field_6166)
        };

        for (int i = 0; i < slots.length; i++) {
            class_1799 stack = slots[i];
            if (stack.method_7960()) {
                warnedHashes[i] = -1;
                warned[i] = false;
                continue;
            }
            Integer damage = stack.method_58694(class_9334.field_49629);
            Integer maxDamage = stack.method_58694(class_9334.field_50072);
            if (damage == null || maxDamage == null) {
                warnedHashes[i] = -1;
                warned[i] = false;
                continue;
            }
            int remaining = maxDamage - damage;
            // Integer division: maxDamage 250 with threshold 10 gives 25, so a warning fires once
            // remaining is 25 or less.
            int warnLevel = maxDamage * threshold / 100;
            // Include item identity in hash so swapping to same-damage different item triggers a reset
            int hash = stack.method_41409().method_40230().orElse(null).hashCode() * 31 + damage;
            // Any change in the hash clears warned, including one more point of damage on the same
            // item, so a slot already below warnLevel is warned again after each new damage value.
            if (warnedHashes[i] != hash) {
                warnedHashes[i] = hash;
                warned[i] = false;
            }
            if (remaining <= warnLevel && !warned[i]) {
                warned[i] = true;
                player.method_7353(
                        class_2561.method_43469("msg.ultimate_vanilla.durability_ping",
                                stack.method_7964(), remaining), true);
                player.method_5783(class_3417.field_14833, 0.5f, 1.5f);
            } else if (remaining > warnLevel) {
                warned[i] = false;
            }
        }
    }
}
