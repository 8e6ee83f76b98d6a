// Stand-in for Minecraft's client/gui/screen/Screen: children get clicks under the cursor, keys and characters when focused; Escape closes.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public abstract class class_437 implements class_364, class_4068 {
    public class_310 field_22787;
    public int field_22789, field_22790;
    public class_327 field_22793;
    public final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {}

    /** The game's init(client, width, height): lay the screen out anew, then Fabric's AFTER_INIT. */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        focused = null;
        // Fabric's BEFORE_INIT is not fired before init here, unlike in the game.
        method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    protected void method_25426() {}

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        children.add(child);
        drawables.add(child);
        return child;
    }

    protected void method_37066(class_364 child) {
        children.remove(child);
        drawables.remove(child);
        if (focused == child) method_25395(null);
    }

    /** The live list of button widgets Fabric's Screens.getButtons hands out: adding one adds a drawable child. */
    public List<class_339> getButtons() {
        return new AbstractList<>() {
            private List<class_339> all() { return children.stream().filter(c -> c instanceof class_339).map(c -> (class_339) c).toList(); }
            @Override public class_339 get(int i) { return all().get(i); }
            @Override public int size() { return all().size(); }
            @Override public void add(int i, class_339 b) { method_37063(b); }
            @Override public class_339 remove(int i) { class_339 b = get(i); method_37066(b); return b; }
        };
    }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 d : new ArrayList<>(drawables)) d.method_25394(context, mouseX, mouseY, delta);
    }

    public boolean method_25422() { return true; }

    public void method_25419() { field_22787.method_1507(null); }

    public void method_25395(class_364 element) {
        if (focused == element) return;
        if (focused != null) focused.method_25365(false);
        if (element != null) element.method_25365(true);
        focused = element;
    }

    @Override public void method_25365(boolean f) { if (!f) method_25395(null); }
    @Override public boolean method_25370() { return focused != null; }

    private class_364 hovered(double x, double y) {
        for (class_364 c : new ArrayList<>(children)) if (c.method_25405(x, y)) return c;
        return null;
    }

    // The game's parent-element dispatch: the first child under the cursor gets the click and, if it takes it, the focus.
    @Override public boolean method_25402(class_11909 click, boolean doubled) {
        // Unlike the game, which tries each child in turn until one takes the click and returns
        // false if none does, this asks only the first hovered child and returns true even if it
        // declines.
        class_364 child = hovered(click.comp_4798(), click.comp_4799());
        if (child == null) return false;
        if (child.method_25402(click, doubled)) method_25395(child);
        return true;
    }

    @Override public boolean method_25401(double x, double y, double h, double v) {
        class_364 child = hovered(x, y);
        return child != null && child.method_25401(x, y, h, v);
    }

    @Override public boolean method_25404(class_11908 input) {
        // The game's screen also moves focus with Tab and arrow keys; that is missing here.
        if (input.comp_4795() == 256 && method_25422()) { method_25419(); return true; }
        return focused != null && focused.method_25404(input);
    }

    @Override public boolean method_25400(class_11905 input) { return focused != null && focused.method_25400(input); }
}
