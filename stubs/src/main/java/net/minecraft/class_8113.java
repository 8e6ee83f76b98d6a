// Stand-in for Minecraft's DisplayEntity: a display with a billboard mode; TextDisplayEntity shows a text on a background colour.
package net.minecraft;

public abstract class class_8113 extends class_1297 {
    public class_8114 billboardMode = class_8114.FIXED;

    protected class_8113(class_1299<?> type, class_1937 world) { super(type, world); }

    public void method_48847(class_8114 mode) { billboardMode = mode; }

    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
    /**
     * No data is tracked, saved or loaded here, unlike the game's display, which syncs and stores
     * its settings.
     */
    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override protected void method_5749(class_11368 input) {}
    @Override protected void method_5652(class_11372 output) {}

    public enum class_8114 { FIXED, field_42409 }

    public static class class_8123 extends class_8113 {
        public class_2561 text = class_2561.method_43473();
        public int background;

        public class_8123(class_1299<?> type, class_1937 world) { super(type, world); }

        public void method_48911(class_2561 text) { this.text = text; }
        public void method_48910(int background) { this.background = background; }
    }
}
