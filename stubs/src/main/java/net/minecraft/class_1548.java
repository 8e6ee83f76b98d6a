// Stand-in for Minecraft's CreeperEntity: the fuse ticks toward the fuse time, then the creeper explodes and is gone.
package net.minecraft;

public class class_1548 extends class_1588 {
    private int field_7227, field_7228 = 30, field_7225 = 3;
    private int fuseSpeed = -1;
    private boolean ignited;

    public class_1548(class_1299<? extends class_1548> type, class_1937 world) {
        super(type, world);
        // The game's ignite goal: fuse while the target is within 3 blocks, keep it up to 7.
        goals.add(new class_1352() {
            @Override public boolean method_6264() {
                class_1309 t = method_5968();
                return method_7007() > 0 || t != null && method_5858(t) < 9;
            }
            @Override public void method_6268() {
                class_1309 t = method_5968();
                method_7005(t != null && method_5858(t) <= 49 ? 1 : -1);
            }
        });
    }

    @Override public void method_5773() {
        if (method_5805()) {
            if (ignited) method_7005(1);
            field_7227 = Math.max(0, field_7227 + method_7007());
            if (field_7227 >= field_7228) {
                field_7227 = field_7228;
                method_7006();
            }
        }
        super.method_5773();
    }

    public int method_7007() { return fuseSpeed; }
    public void method_7005(int speed) { fuseSpeed = speed; }
    public void method_7004() { ignited = true; }

    private void method_7006() {
        if (world instanceof class_3218 sw) {
            dead = true;
            new class_9892(sw, this, method_73189(), field_7225, false).explode();
            method_31472();
        }
    }
}
