// Stand-in for Minecraft's client/gui/screen/ingame/HandledScreen: a container screen over a menu; tracks the slot under the mouse and clicks slots.
package net.minecraft;

/**
 * Draws a flat grey panel for its background and turns a click on a slot into a pickup click,
 * while the game's screen also handles shift quick-moves, drags and clicks outside its window.
 */
public class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2776, field_2800;
    protected int field_2792 = 176, field_2779 = 166;
    protected class_1735 field_2787;

    public class_465(T handler, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    public T method_17577() { return field_2797; }

    @Override protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + field_2779, 0xFFC6C6C6);
        super.method_25394(ctx, mouseX, mouseY, delta);
        field_2787 = slotAt(mouseX, mouseY);
        if (field_2787 != null && field_2787.method_7681())
            ctx.method_51434(field_22793, java.util.List.of(field_2787.method_7677().method_7964()), mouseX, mouseY);
    }

    // A slot's 16x16 area plus a 1 px border, as in the game.
    private class_1735 slotAt(double mx, double my) {
        double px = mx - field_2776, py = my - field_2800;
        for (class_1735 s : field_2797.field_7761) {
            if (px >= s.field_7873 - 1 && px < s.field_7873 + 17 && py >= s.field_7872 - 1 && py < s.field_7872 + 17) return s;
        }
        return null;
    }

    @Override public boolean method_25402(class_11909 click, boolean doubled) {
        if (super.method_25402(click, doubled)) return true;
        class_1735 slot = slotAt(click.comp_4798(), click.comp_4799());
        if (slot == null) return false;
        method_2383(slot, slot.field_7874, click.method_74245(), class_1713.field_7790);
        return true;
    }

    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 action) {
        field_22787.field_1761.method_2906(field_2797.field_7763, slotId, button, action, field_22787.field_1724);
    }
}
