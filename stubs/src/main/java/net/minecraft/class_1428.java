// Stand-in for Minecraft's ChickenEntity: a mob with its own AI step.
package net.minecraft;

public class class_1428 extends class_1308 {
    public class_1428(class_1299<? extends class_1428> type, class_1937 world) { super(type, world); }

    @Override public void method_6007() { super.method_6007(); }
}
