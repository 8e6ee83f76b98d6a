// Stand-in for Minecraft's StatHandler: a player's stat values (0 until set).
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

public class class_3469 {
    protected final Object2IntOpenHashMap<class_3445<?>> values = new Object2IntOpenHashMap<>();

    public void method_15023(class_1657 player, class_3445<?> stat, int value) { values.put(stat, value); }

    /**
     * The game caps the sum at Integer.MAX_VALUE; here it can wrap.
     */
    public void method_15022(class_1657 player, class_3445<?> stat, int amount) { method_15023(player, stat, method_15025(stat) + amount); }

    public int method_15025(class_3445<?> stat) { return values.getInt(stat); }
}
