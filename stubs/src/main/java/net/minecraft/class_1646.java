// Stand-in for Minecraft's VillagerEntity: villager data (profession, level), offers from its profession's level.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

public class class_1646 extends class_3988 {
    private class_3850 data = new class_3850(class_3852.entry(class_3852.field_17051), 1);

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }

    public class_3850 method_7231() { return data; }
    public void method_7195(class_3850 data) { this.data = data; }

    private static final int[] LEVEL_XP = {0, 10, 70, 150, 250};
    private int experience, levelUpTimer;

    // As the game: enough trade experience levels the villager up 40 ticks later, with new offers of its new level.
    @Override protected void afterUsing(class_1914 offer) {
        experience += offer.method_19279();
        if (data.comp_3522() < 5 && experience >= LEVEL_XP[data.comp_3522()]) levelUpTimer = 40;
    }

    @Override protected void method_5958(class_3218 world) {
        if (levelUpTimer > 0 && --levelUpTimer == 0) {
            data = new class_3850(data.comp_3521(), data.comp_3522() + 1);
            method_7237(world);
        }
        super.method_5958(world);
    }

    // Two offers of the profession's trades at the villager's level.
    @Override protected void method_7237(class_3218 world) {
        Int2ObjectMap<class_3853.class_1652[]> byLevel = data.comp_3521().method_40230().map(class_3853.field_17067::get).orElse(null);
        class_3853.class_1652[] pool = byLevel == null ? null : byLevel.get(data.comp_3522());
        if (pool != null) method_19170(world, method_8264(), pool, 2);
    }
}
