// Stand-in for Minecraft's ItemStack: an item, a count and the stack's components (its item's defaults plus changes).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    // Saves id, count and the components that differ from the item's (under their ids); no id reads as empty.
    public static final Codec<class_1799> field_49266 = new MapCodec<class_1799>() {
        @Override public <T> DataResult<class_1799> decode(DynamicOps<T> ops, MapLike<T> in) {
            // A map with no id decodes as the empty stack, and count is read as a string; the
            // game's CODEC rejects both.
            if (in.get("id") == null) return DataResult.success(field_8037);
            return ops.getStringValue(in.get("id")).map(id -> {
                class_1799 stack = new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(id)), 1);
                if (in.get("count") != null) stack.count = ops.getStringValue(in.get("count")).map(Integer::parseInt).result().orElse(1);
                MapLike<T> comps = in.get("components") == null ? k -> null : ops.getMap(in.get("components")).result().orElse(k -> null);
                for (class_9331<?> type : class_7923.field_49658) {
                    T value = type.codec() == null ? null : comps.get(class_7923.field_49658.method_10221(type).toString());
                    if (value != null) type.codec().parse(ops, value).result().ifPresent(v -> stack.components.put(type, v));
                }
                return stack;
            });
        }

        @Override @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> RecordBuilder<T> encode(class_1799 stack, DynamicOps<T> ops, RecordBuilder<T> prefix) {
            if (stack.method_7960()) return prefix;
            RecordBuilder<T> comps = ops.mapBuilder();
            stack.components.forEach((type, value) -> {
                // A default component removed from the stack is not written, so it returns on
                // load; the game saves such removals.
                if (type.codec() != null && !Objects.equals(stack.item.components.get(type), value))
                    comps.add(class_7923.field_49658.method_10221(type).toString(), ((Codec) type.codec()).encodeStart(ops, value));
            });
            return prefix.add("id", ops.createString(class_7923.field_41178.method_10221(stack.item).toString()))
                .add("count", ops.createString(String.valueOf(stack.count))).add("components", comps.build(ops.empty()));
        }
    }.codec();

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        this.components = new LinkedHashMap<>(this.item == null ? Map.of() : this.item.components);
    }

    public boolean method_7960() { return item == null || item == class_1802.AIR || count <= 0; }

    public class_1792 method_7909() { return method_7960() ? class_1802.AIR : item; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { this.count = count; }

    public void method_7933(int amount) { count += amount; }

    public void method_7934(int amount) { count -= amount; }

    public class_1799 method_7972() { return method_46651(count); }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(class_7923.field_41178.method_10221(method_7909())); }

    public class_6880<class_1792> method_41409() { return class_7923.field_41178.method_47983(method_7909()); }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) { return (T) components.get(type); }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) { return components.containsKey(type) ? method_58694(type) : fallback; }

    public boolean method_57826(class_9331<?> type) { return components.containsKey(type); }

    // Sets (null: removes) a component; returns the previous value.
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }

    // The MAX_STACK_SIZE component (1 without it); MinecartStackingMixin injects here.
    public int method_7914() { return method_58695(class_9334.field_50071, 1); }

    public int method_7936() { return method_58695(class_9334.field_50072, 0); }

    /**
     * The game also returns false for an UNBREAKABLE stack; this stub ignores that component.
     */
    public boolean method_7963() { return method_57826(class_9334.field_50072) && method_57826(class_9334.field_49629); }

    public int method_7919() { return Math.max(0, Math.min(method_58695(class_9334.field_49629, 0), method_7936())); }

    public void method_7974(int damage) { method_57379(class_9334.field_49629, Math.max(0, damage)); }

    // Wears a damageable stack (not a creative player's); at its maximum damage one item breaks.
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // Unlike the game, Unbreaking is not applied and the slot argument is unused.
        if (!method_7963() || amount <= 0 || entity instanceof class_1657 p && p.method_68878()) return;
        method_7974(method_7919() + amount);
        if (method_7919() >= method_7936()) {
            method_7934(1);
            method_7974(0);
        }
    }

    // A block mined with this stack (postMine): the stand-in's damageable items are its tools, and each wears by one.
    public void method_7952(class_1937 world, class_2680 state, class_2338 pos, class_1657 miner) {
        // Block hardness is not checked here, unlike the game, which causes no wear on blocks of
        // zero hardness.
        if (!world.method_8608()) method_7970(1, miner, class_1304.field_6173);
    }

    // The custom name, else the item's translated name.
    public class_2561 method_7964() {
        class_2561 name = method_58694(class_9334.field_49631);
        return name != null ? name : class_2561.method_43471(method_7909().method_7876());
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_31574(b.method_7909()) && (a.method_7960() && b.method_7960() || a.components.equals(b.components));
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
