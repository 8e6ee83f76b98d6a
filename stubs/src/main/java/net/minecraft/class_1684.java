// Stand-in for Minecraft's EnderPearlEntity: on a hit the thrower is teleported to the pearl, which is used up.
package net.minecraft;

public class class_1684 extends class_1676 {
    public class_1684(class_1299<? extends class_1684> type, class_1937 world) { super(type, world); }

    @Override protected void method_7488(class_239 hit) {
        if (world.method_8608()) return;
        if (method_24921() != null) method_24921().method_5859(x, y, z);
        method_31472();
    }
}
