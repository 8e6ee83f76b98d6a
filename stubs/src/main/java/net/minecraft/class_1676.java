// Stand-in for Minecraft's ProjectileEntity (with ThrownEntity's flight): flies under gravity and hits the first block in its way.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    public class_1297 method_24921() { return owner; }
    public void method_7432(class_1297 owner) { this.owner = owner; }

    @Override public void method_5773() {
        super.method_5773();
        class_243 v = method_18798();
        double nx = x + v.field_1352, ny = y + v.field_1351, nz = z + v.field_1350;
        // Only the block at the end of the step is tested and entities are never hit, whereas the
        // game traces the whole step against blocks and entities.
        class_2338 p = class_2338.method_49637(nx, ny, nz);
        if (!world.method_8320(p).method_26215()) {
            class_2350 side = Math.floor(y) != Math.floor(ny) ? (v.field_1351 < 0 ? class_2350.field_11036 : class_2350.field_11033)
                : Math.floor(x) != Math.floor(nx) ? (v.field_1352 > 0 ? class_2350.field_11039 : class_2350.field_11034)
                : v.field_1350 > 0 ? class_2350.field_11043 : class_2350.field_11035;
            method_7488(new class_3965(new class_243(nx, ny, nz), side, p, false));
            return;
        }
        method_5814(nx, ny, nz);
        method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - (noGravity ? 0 : 0.03), v.field_1350 * 0.99);
    }

    // The hit hook; what a hit does is the subclass's.
    protected void method_7488(class_239 hit) {}

    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override protected void method_5749(class_11368 input) {}
    @Override protected void method_5652(class_11372 output) {}
}
