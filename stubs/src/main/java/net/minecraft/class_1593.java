// Stand-in for Minecraft's PhantomEntity: a flying mob with a size (0 to 64).
package net.minecraft;

public class class_1593 extends class_1308 {
    private int size;

    public class_1593(class_1299<? extends class_1593> type, class_1937 world) { super(type, world); }

    public int method_7084() { return size; }
    public void method_7091(int size) { this.size = Math.max(0, Math.min(size, 64)); }

    @Override public void method_5773() { super.method_5773(); }
}
