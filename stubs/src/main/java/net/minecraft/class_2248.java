// Stand-in for Minecraft's Block: registry id, states, item, loot (its own item unless set otherwise) and break hooks.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();
    private final class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : settings.props) values.put(p, settings.defaults.get(p));
        defaultState = state(values);
    }

    @Override protected MapCodec<? extends class_2248> method_53969() { return method_54094(class_2248::new); }

    class_2680 state(Map<class_2769<?>, Comparable<?>> values) {
        return states.computeIfAbsent(Map.copyOf(values), v -> new class_2680(this, values));
    }

    public class_2680 method_9564() { return defaultState; }

    public class_2960 id() { return settings.key != null ? settings.key.method_29177() : class_7923.field_41175.method_10221(this); }

    boolean isAir() { return id().equals(class_2960.method_60656("air")); }

    @Override public class_1792 method_8389() { return class_7923.field_41178.method_63535(id()); }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.method_1081(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    // What this state drops: its own item, or the settings' loot item.
    protected List<class_1799> loot(class_2680 state, class_1799 tool) {
        String l = settings.loot;
        return l == null ? stacks(method_8389(), 1) : l.isEmpty() ? List.of() : stacks(item(l), 1);
    }

    // The item registered under minecraft:<path>.
    protected static class_1792 item(String path) { return class_7923.field_41178.method_63535(class_2960.method_60656(path)); }

    protected static List<class_1799> stacks(class_1792 item, int count) {
        class_1799 s = item == null ? class_1799.field_8037 : new class_1799(item, count);
        return s.method_7960() ? new ArrayList<>() : new ArrayList<>(List.of(s));
    }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        // The game rolls the block's loot table here; this stub asks loot() instead and ignores
        // world, position, block entity and entity.
        return state.method_26204().loot(state, tool);
    }

    // Spawns the stack as an item entity at the block's centre.
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.method_8608() || stack.method_7960()) return;
        // The game jitters the spot and checks the doTileDrops rule; this stub uses the exact
        // centre.
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
    }

    public static void dropStacks(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        if (!(world instanceof class_3218 sw)) return;
        for (class_1799 s : method_9609(state, sw, pos, blockEntity, entity, tool)) method_9577(world, pos, s);
        state.method_26180(sw, pos, tool, true);
    }

    // Before the block is removed by a player: the break effect.
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // The game passes the state's raw id as data, not 0.
        world.method_8444(player, 2001, pos, 0);
        return state;
    }

    // After a player broke the block (and may harvest it): drop its loot.
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        // The game also counts the mined stat and adds exhaustion first.
        dropStacks(state, world, pos, blockEntity, player, tool);
    }

    @Override public String toString() { return "Block{" + id() + "}"; }
}
