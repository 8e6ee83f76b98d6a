// Stand-in for Minecraft's client/gui/widget/ClickableWidget: a rectangle that draws itself, reports hover, and takes left clicks.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021 {
    private int x, y;
    public int field_22758, field_22759;
    protected boolean field_22762;
    public boolean field_22763 = true, field_22764 = true;
    private class_2561 message;
    private boolean focused;
    private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x; this.y = y; this.field_22758 = width; this.field_22759 = height; this.message = message;
    }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        field_22762 = context.scissorContains(mouseX, mouseY) && contains(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
        if (tooltip != null && field_22762) context.method_51434(class_310.method_1551().field_1772, java.util.List.of(tooltip.content()), mouseX, mouseY);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);
    protected abstract void method_47399(class_6382 builder);

    // Only the left button presses a widget, and only while active, visible and under the cursor.
    @Override public boolean method_25402(class_11909 click, boolean doubled) {
        // The game's widget also plays the button click sound before handling the press; this stub
        // plays no sound.
        if (click.method_74245() != 0 || !method_25405(click.comp_4798(), click.comp_4799())) return false;
        method_25348(click, doubled);
        return true;
    }

    public void method_25348(class_11909 click, boolean doubled) {}

    @Override public boolean method_25405(double mx, double my) {
        return field_22763 && field_22764 && contains(mx, my);
    }

    private boolean contains(double mx, double my) { return mx >= x && my >= y && mx < x + field_22758 && my < y + field_22759; }

    public void method_25355(class_2561 message) { this.message = message; }
    public class_2561 method_25369() { return message; }
    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }

    @Override public void method_25365(boolean focused) { this.focused = focused; }
    @Override public boolean method_25370() { return focused; }
    @Override public void method_46421(int x) { this.x = x; }
    @Override public void method_46419(int y) { this.y = y; }
    @Override public int method_46426() { return x; }
    @Override public int method_46427() { return y; }
    @Override public int method_25368() { return field_22758; }
    @Override public int method_25364() { return field_22759; }
}
