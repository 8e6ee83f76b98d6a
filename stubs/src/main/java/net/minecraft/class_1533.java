// Stand-in for Minecraft's ItemFrameEntity: a frame on a block face holding a stack; a fixed frame takes no damage.
package net.minecraft;

public class class_1533 extends class_1297 {
    private boolean field_22476;
    private class_1799 held = class_1799.field_8037;

    // As the game: set against the face, its centre pulled 0.46875 back from the block centre along the facing.
    public class_1533(class_1937 world, class_2338 pos, class_2350 facing) {
        super(class_1299.field_6043, world);
        method_5814(pos.method_10263() + 0.5 - facing.method_10148() * 0.46875,
            pos.method_10264() + 0.5 - facing.method_10164() * 0.46875, pos.method_10260() + 0.5 - facing.method_10165() * 0.46875);
    }

    public class_1799 method_6940() { return held; }
    public void method_6935(class_1799 stack) { held = stack; }

    // A hit knocks the held stack out, or breaks an empty frame.
    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (field_22476 || invulnerable) return false;
        if (held.method_7960()) method_31472(); else { method_5775(world, held); held = class_1799.field_8037; }
        return true;
    }

    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override protected void method_5749(class_11368 input) {}
    @Override protected void method_5652(class_11372 output) {}
}
