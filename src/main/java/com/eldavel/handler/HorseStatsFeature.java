/*
 * While the local player rides a class_1496, draws one text line at (8, 30) with its health, a
 * speed figure and an estimated jump height. Nothing is drawn when the horse_stats flag is off or
 * the player, vehicle or font check fails.
 */
package com.eldavel.handler;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_1297;
import net.minecraft.class_1496;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5134;
import net.minecraft.class_9779;

public final class HorseStatsFeature {

    private HorseStatsFeature() {}

    public static void render(class_332 guiGraphics, class_9779 deltaTracker) {
        if (!FeatureRegistry.isEnabled("horse_stats")) return;
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;

        class_1297 vehicle = mc.field_1724.method_5854();
        if (!(vehicle instanceof class_1496 horse)) return;

        class_327 font = mc.field_1772;
        if (font == null) return;

        double health = horse.method_6032();
        double maxHealth = horse.method_6063();
        double speedAttr = horse.method_45325(class_5134.field_23719);
        // Scales the raw attribute by 43.17, so an attribute of 0.2 shows as 8.6 b/s.
        double speedBps = speedAttr * 43.17;

        // Cubic polynomial for jump height approximation from attribute value
        double jumpAttr = horse.method_45325(class_5134.field_23728);
        // With jumpAttr 0.5 the terms give -0.0227 + 0.9224 + 1.0643 - 0.3439 ≈ 1.62, shown as
        // "1.62 m".
        double jumpHeight = -0.1817584952 * jumpAttr * jumpAttr * jumpAttr
                + 3.689713992 * jumpAttr * jumpAttr
                + 2.128599134 * jumpAttr
                - 0.343930367;

        String text = "HP: %.0f/%.0f  Speed: %.1f b/s  Jump: %.2f m".formatted(
                health, maxHealth, speedBps, jumpHeight);

        guiGraphics.method_51433(font, text, 8, 30, -1, true);
    }
}
