// Stand-in for Minecraft's client/gui/widget/ButtonWidget: a labelled button that runs its press action on click.
package net.minecraft;

public class class_4185 extends class_339 {
    public interface class_4241 { void onPress(class_4185 button); }

    private final class_4241 onPress;

    protected class_4185(int x, int y, int w, int h, class_2561 message, class_4241 onPress) {
        super(x, y, w, h, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }

    /**
     * Only a click presses here; the game's button also presses on Enter or Space while focused.
     */
    @Override public void method_25348(class_11909 click, boolean doubled) { onPress.onPress(this); }

    /**
     * Flat fills, not the game's button textures; long labels are not scrolled.
     */
    @Override protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
        int x = method_46426(), y = method_46427();
        ctx.method_25294(x, y, x + field_22758, y + field_22759, !field_22763 ? 0xFF404040 : field_22762 ? 0xFF8080A0 : 0xFF606060);
        class_327 font = class_310.method_1551().field_1772;
        int color = field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0;
        ctx.method_51439(font, method_25369(), x + (field_22758 - font.getWidth(method_25369())) / 2, y + (field_22759 - 8) / 2, color, true);
    }

    @Override protected void method_47399(class_6382 builder) {}

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        public class_7840(class_2561 message, class_4241 onPress) { this.message = message; this.onPress = onPress; }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x; this.y = y; this.width = width; this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress); }
    }
}
