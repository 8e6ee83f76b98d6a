/*
 * Replaces method_48209 of class_8020 entirely with a draw of the mod's own logo texture, centred
 * horizontally and 30 pixels from the top.
 */
package com.eldavel.mixin.client;

import com.eldavel.UVConstants;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_8020;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_8020.class)
public class LogoRendererMixin {

    private static final class_2960 UV_CUSTOM_LOGO =
        class_2960.method_60655(UVConstants.MOD_ID, "textures/gui/title/custom_logo.png");

    @Overwrite
    public void method_48209(class_332 guiGraphics, int screenWidth, float alpha) {
        int imgW = 1024;
        int imgH = 469;
        // Width is 28% of the screen, capped at the 1024 source width, and height keeps the
        // 1024:469 ratio. For a 1920-wide screen, targetW = 537, targetH = (int)(251853 / 1024f) =
        // 245 and x = 691.
        int targetW = Math.min((int)(screenWidth * 0.28f), imgW);
        int targetH = (int)(targetW * imgH / (float)imgW);
        int x = (screenWidth - targetW) / 2;
        int y = 30;
        // The whole 1024x469 source region, starting at u = v = 0, is scaled into targetW by
        // targetH.
        guiGraphics.method_25302(class_10799.field_56883, UV_CUSTOM_LOGO,
            x, y, 0.0f, 0.0f, targetW, targetH, imgW, imgH, imgW, imgH);
    }
}
