// Stand-in for Minecraft's client/render/entity/feature/ElytraFeatureRenderer: draws elytra wings when the chest stack is an elytra.
package net.minecraft;

public class class_979 {
    private static final class_2960 WINGS = class_2960.method_60655("minecraft", "textures/entity/equipment/wings/elytra.png");

    public void method_17161(class_4587 matrices, class_11659 queue, int light, class_10034 state, float limbAngle, float limbDistance) {
        if (state.field_53418.method_31574(class_1802.field_8833)) queue.submitModel("elytra", WINGS);
    }
}
