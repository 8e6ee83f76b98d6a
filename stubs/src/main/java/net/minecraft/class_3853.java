// Stand-in for Minecraft's TradeOffers: each profession's trade factories per level (a plain butcher table).
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.Map;

public class class_3853 {
    public static final Map<class_5321<class_3852>, Int2ObjectMap<class_1652[]>> field_17067 = Map.of(class_3852.field_17053, levels(
        new class_1652[] {t("chicken", 14, "emerald", 1, 16, 2), t("porkchop", 7, "emerald", 1, 16, 2), t("rabbit", 4, "emerald", 1, 16, 2)},
        new class_1652[] {t("coal", 15, "emerald", 1, 16, 2), t("emerald", 1, "cooked_porkchop", 5, 16, 5)},
        new class_1652[] {t("mutton", 7, "emerald", 1, 16, 20), t("beef", 10, "emerald", 1, 16, 20)},
        new class_1652[] {t("dried_kelp_block", 10, "emerald", 1, 12, 30)},
        new class_1652[] {t("sweet_berries", 10, "emerald", 1, 12, 30)}));

    private static Int2ObjectMap<class_1652[]> levels(class_1652[]... perLevel) {
        Int2ObjectMap<class_1652[]> map = new Int2ObjectOpenHashMap<>();
        for (int i = 0; i < perLevel.length; i++) map.put(i + 1, perLevel[i]);
        return map;
    }

    private static class_1652 t(String buy, int buyCount, String sell, int sellCount, int maxUses, int experience) {
        return (world, entity, random) -> {
            class_2960 buyId = class_2960.method_60656(buy), sellId = class_2960.method_60656(sell);
            // Like the game's factories, no offer when it can't be made (here: an item the registry does not hold).
            if (!class_7923.field_41178.method_10250(buyId) || !class_7923.field_41178.method_10250(sellId)) return null;
            return new class_1914(new class_1799(class_7923.field_41178.method_63535(buyId), buyCount),
                new class_1799(class_7923.field_41178.method_63535(sellId), sellCount), maxUses, experience);
        };
    }

    // Makes one offer for a merchant, or null when it has none to give.
    @FunctionalInterface
    public interface class_1652 {
        class_1914 method_7246(class_3218 world, class_1297 entity, class_5819 random);
    }
}
