// Stand-in for Minecraft's ItemEnchantmentsComponent: enchantment entries with their levels.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntMaps;
import java.util.Set;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(new Object2IntLinkedOpenHashMap<>());

    private final Object2IntMap<class_6880<class_1887>> levels;

    /**
     * Levels are not range-checked here; the game's component rejects levels outside 0 to 255.
     */
    public class_9304(Object2IntMap<class_6880<class_1887>> levels) { this.levels = Object2IntMaps.unmodifiable(new Object2IntLinkedOpenHashMap<>(levels)); }

    public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() { return levels.object2IntEntrySet(); }

    @Override public boolean equals(Object o) { return o instanceof class_9304 e && e.levels.equals(levels); }

    @Override public int hashCode() { return levels.hashCode(); }

    @Override public String toString() { return "ItemEnchantments" + levels; }
}
