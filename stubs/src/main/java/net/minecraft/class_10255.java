// Stand-in for Minecraft's AbstractBoatEntity: a vehicle entity; a hit breaks it.
package net.minecraft;

public abstract class class_10255 extends class_1297 {
    protected class_10255(class_1299<? extends class_10255> type, class_1937 world) { super(type, world); }

    @Override public void method_5773() { super.method_5773(); }

    @Override public boolean method_5863() { return !method_31481(); }

    /**
     * One hit discards it here; Minecraft's boats break only after enough damage.
     */
    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (invulnerable) return false;
        method_31472();
        return true;
    }

    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override protected void method_5749(class_11368 input) {}
    @Override protected void method_5652(class_11372 output) {}
}
