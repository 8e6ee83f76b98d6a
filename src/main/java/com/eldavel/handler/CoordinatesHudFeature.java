/*
 * Draws the local player's position as one text line at screen offset (8, 8). It draws only when
 * both the coordinates_hud registry flag and the ClientFeatureToggle.coordinatesHud switch are on,
 * and it returns before drawing when the player or the font is null.
 */
package com.eldavel.handler;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class CoordinatesHudFeature {

    private CoordinatesHudFeature() {}

    public static void render(class_332 guiGraphics, class_9779 deltaTracker) {
        if (!FeatureRegistry.isEnabled("coordinates_hud")) return;
        if (!ClientFeatureToggle.coordinatesHud) return;
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;
        class_327 font = mc.field_1772;
        if (font == null) return;

        // %.0f rounds each coordinate, so x = 12.6, y = 64.0, z = -3.4 gives "XYZ: 13 64 -3".
        String text = "XYZ: %.0f %.0f %.0f".formatted(
                mc.field_1724.method_23317(),
                mc.field_1724.method_23318(),
                mc.field_1724.method_23321());

        guiGraphics.method_51433(font, text, 8, 8, -1, true);
    }
}
