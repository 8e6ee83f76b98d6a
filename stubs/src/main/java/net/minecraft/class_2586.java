// Stand-in for Minecraft's BlockEntity: extra data at a block position, saved through write/read views.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    protected class_1937 field_11863;
    public boolean dirty;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; field_11867 = pos; }

    public class_2338 method_11016() { return field_11867; }

    // Marks the data as changed, so it is saved.
    public void method_5431() { dirty = true; }

    protected void method_11014(class_11368 view) {}
    protected void method_11007(class_11372 view) {}

    // The public load / save the world's storage uses.
    public final void read(class_11368 view) { method_11014(view); }
    public final void write(class_11372 view) { method_11007(view); }
}
