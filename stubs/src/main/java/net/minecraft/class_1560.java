// Stand-in for Minecraft's EndermanEntity: carries a block; its goals pick blocks up near it and place them down.
package net.minecraft;

public class class_1560 extends class_1588 {
    private class_2680 carried;

    public class_1560(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
        goals.add(new class_1561(this));
        goals.add(new class_1563(this));
    }

    public class_2680 method_7027() { return carried; }
    public void method_7032(class_2680 state) { carried = state; }

    private class_2338 near(int r, int dy) {
        return class_2338.method_49637(x - r + random.method_43058() * 2 * r, y + random.method_43058() * dy, z - r + random.method_43058() * 2 * r);
    }

    // The stand-in has no enderman-holdable tag: any non-air block can be taken.
    static class class_1563 extends class_1352 {
        private final class_1560 e;

        class_1563(class_1560 e) { this.e = e; }

        @Override public boolean method_6264() { return e.carried == null && e.random.method_43048(20) == 0; }

        @Override public void method_6268() {
            class_2338 p = e.near(2, 3);
            class_2680 s = e.world.method_8320(p);
            if (s.method_26215()) return;
            e.world.method_8650(p, false);
            e.method_7032(s.method_26204().method_9564());
        }
    }

    static class class_1561 extends class_1352 {
        private final class_1560 e;

        class_1561(class_1560 e) { this.e = e; }

        @Override public boolean method_6264() { return e.carried != null && e.random.method_43048(2000) == 0; }

        @Override public void method_6268() {
            class_2338 p = e.near(1, 2);
            // Only air above a non-air block is checked here; the game also checks the
            // mob-griefing rule, a full-cube block below and that the carried block can stand
            // there.
            if (!e.world.method_8320(p).method_26215() || e.world.method_8320(p.method_10074()).method_26215()) return;
            e.world.method_8652(p, e.carried, 3);
            e.method_7032(null);
        }
    }
}
