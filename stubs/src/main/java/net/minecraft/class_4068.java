// Stand-in for Minecraft's client/gui/Drawable: something drawn each frame into a draw context.
package net.minecraft;

public interface class_4068 {
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
