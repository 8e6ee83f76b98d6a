// Stand-in for Minecraft's client/gui/screen/TitleScreen: the screen shown with no world; draws its logo through the logo drawer.
package net.minecraft;

public class class_442 extends class_437 {
    private final class_8020 logoDrawer = new class_8020();

    public class_442() { super(class_2561.method_43470("Title Screen")); }

    @Override public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        logoDrawer.method_48209(ctx, field_22789, 1.0f);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override public boolean method_25422() { return false; }
}
