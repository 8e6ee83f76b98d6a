// Stand-in for Minecraft's ExperienceOrbEntity: dropped experience points.
package net.minecraft;

public class class_1303 extends class_1297 {
    public final int amount;

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        super(class_1299.field_6044, world);
        method_5814(x, y, z);
        this.amount = amount;
    }

    /**
     * Never damaged here; Minecraft's orbs lose health and can break.
     */
    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override protected void method_5749(class_11368 input) {}
    @Override protected void method_5652(class_11372 output) {}
}
