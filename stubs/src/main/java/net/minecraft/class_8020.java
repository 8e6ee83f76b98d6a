// Stand-in for Minecraft's client/gui/LogoDrawer: draws the game's title logo and edition banner.
package net.minecraft;

public class class_8020 {
    private static final class_2960 LOGO = class_2960.method_60655("minecraft", "textures/gui/title/minecraft.png");
    private static final class_2960 EDITION = class_2960.method_60655("minecraft", "textures/gui/title/edition.png");

    /**
     * The alpha is ignored here; the game fades the logo by it.
     */
    public void method_48209(class_332 ctx, int screenWidth, float alpha) {
        int x = screenWidth / 2 - 128;
        ctx.method_25302(class_10799.field_56883, LOGO, x, 30, 0f, 0f, 256, 44, 256, 44, 256, 64);
        ctx.method_25302(class_10799.field_56883, EDITION, x + 64, 67, 0f, 0f, 128, 14, 128, 14, 128, 16);
    }
}
