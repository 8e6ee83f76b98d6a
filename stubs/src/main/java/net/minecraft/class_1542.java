// Stand-in for Minecraft's ItemEntity: a dropped stack that falls, lands and despawns after 5 minutes.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }

    @Override public void method_5773() {
        super.method_5773();
        class_243 v = method_18798();
        if (!noGravity) method_18800(v.field_1352, v.field_1351 - 0.04, v.field_1350);
        move();
        v = method_18798();
        method_18800(v.field_1352 * 0.98, v.field_1351 * 0.98, v.field_1350 * 0.98);
        if (field_6012 >= 6000 && !world.method_8608()) method_31472();
    }

    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (invulnerable) return false;
        // Any hit removes the item at once in this stub; the game's item entity has 5 health and
        // goes only once damage uses it up.
        method_31472();
        return true;
    }

    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override protected void method_5749(class_11368 input) {}
    @Override protected void method_5652(class_11372 output) {}
}
