// Stand-in for Minecraft's DataComponentTypes: the vanilla stack components the mod uses, registered under their ids.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Arrays;
import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import java.util.stream.Collectors;

public final class class_9334 {
    // The stand-in's serialized formats have strings only: numbers and texts are written as strings.
    private static final Codec<Integer> INT = Codec.STRING.xmap(Integer::parseInt, String::valueOf);
    private static final Codec<class_2561> TEXT = Codec.STRING.xmap(class_2561::method_43470, class_2561::getString);

    /**
     * Any int is accepted; the game limits max stack size to 1–99, max damage to positive and
     * damage to non-negative values.
     */
    public static final class_9331<Integer> field_50071 = register("max_stack_size", INT);
    public static final class_9331<Integer> field_50072 = register("max_damage", INT);
    public static final class_9331<Integer> field_49629 = register("damage", INT);
    public static final class_9331<class_2561> field_49631 = register("custom_name", TEXT);
    public static final class_9331<class_9290> field_49632 = register("lore", Codec.STRING.xmap(
        s -> new class_9290(Arrays.stream(s.split("\n")).map(l -> (class_2561) class_2561.method_43470(l)).toList()),
        l -> l.lines().stream().map(class_2561::getString).collect(Collectors.joining("\n"))));
    public static final class_9331<class_9304> field_49633 = register("enchantments", Codec.STRING.xmap(class_9334::enchantments,
        e -> e.method_57539().stream().map(x -> x.getKey().method_40230().orElseThrow().method_29177() + "=" + x.getIntValue()).collect(Collectors.joining(","))));
    /**
     * The game saves equippable data, but it gets no codec here, so it is never written.
     */
    public static final class_9331<class_10192> field_54196 = register("equippable", null);

    private class_9334() {}

    // "minecraft:silk_touch=1,..." back to entries keyed in the enchantment registry.
    private static class_9304 enchantments(String s) {
        Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels = new Object2IntLinkedOpenHashMap<>();
        for (String e : s.split(",")) {
            if (e.isEmpty()) continue;
            String[] kv = e.split("=");
            levels.put(new class_6880.class_6883<>(class_5321.method_29179(class_7924.field_41265, class_2960.method_60654(kv[0])), null), Integer.parseInt(kv[1]));
        }
        return new class_9304(levels);
    }

    private static <T> class_9331<T> register(String id, Codec<T> codec) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id), class_9331.<T>method_57873().method_57881(codec).method_57880());
    }
}
