// Stand-in for Minecraft's World: a map of block states plus entities and block entities; sounds and events are recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    // Positions holding a redstone power source (see setPowered).
    public final Set<class_2338> powerSources = new HashSet<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<WorldEvent> worldEvents = new ArrayList<>();
    public final List<GameEventRecord> gameEvents = new ArrayList<>();
    public class_5819 field_9229 = class_5819.method_43047();
    public long time;
    /**
     * These limits are fixed for every world here; in the game, the dimension type sets them.
     */
    public int bottomY = -64, topY = 319;

    public record Sound(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {}
    public record WorldEvent(class_1297 source, int id, class_2338 pos, int data) {}
    public record GameEventRecord(class_6880<class_5712> event, class_2338 pos, class_5712.class_7397 emitter) {}

    @Override public boolean method_8608() { return !(this instanceof class_3218); }

    /**
     * This is null here unless a subclass overrides it; the game's server world returns its
     * server.
     */
    @Override public MinecraftServer method_8503() { return null; }

    public long method_75260() { return time; }
    public int method_31607() { return bottomY; }
    public int method_31600() { return topY; }

    @Override public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blocks.get(pos);
        // Positions outside the height limits also read as air here, where the game returns void
        // air.
        return s != null ? s : class_2246.field_10124.method_9564();
    }

    @Override public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    // Stores the state; a new block replaces the old block entity with its own (if it makes one).
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state || pos.method_10264() < bottomY || pos.method_10264() > topY) return false;
        if (state.method_26215()) blocks.remove(pos); else blocks.put(pos, state);
        class_2586 be = blockEntities.get(pos);
        if (!old.method_27852(state.method_26204())) {
            blockEntities.remove(pos);
            be = state.method_26204() instanceof class_2343 p ? p.method_10123(pos, state) : null;
            if (be != null) blockEntities.put(pos, be);
        }
        if (be != null) be.field_11863 = this;
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /**
     * This always sets air, and move is ignored; the game keeps the block's fluid, such as water.
     */
    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }

    // Removes the block with its break effect, dropping its loot (with no tool) if asked.
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        // The event data is 0 here; the game passes the broken state's raw id.
        method_8444(null, 2001, pos, 0);
        if (drop) class_2248.dropStacks(state, this, pos, method_8321(pos), breaker, class_1799.field_8037);
        return method_8650(pos, false);
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    public class_1297 method_66347(UUID id) {
        for (class_1297 e : entities) if (e.method_5667().equals(id) && !e.method_31481()) return e;
        return null;
    }

    public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(source, x, y, z, sound, category, volume, pitch));
    }

    @Override public void method_8444(class_1297 source, int eventId, class_2338 pos, int data) {
        worldEvents.add(new WorldEvent(source, eventId, pos, data));
    }

    @Override public void method_43276(class_6880<class_5712> event, class_2338 pos, class_5712.class_7397 emitter) {
        gameEvents.add(new GameEventRecord(event, pos, emitter));
    }

    // A block event; the server world queues it for its tick, elsewhere it runs at once.
    public void method_8427(class_2338 pos, class_2248 block, int type, int data) {
        class_2680 state = method_8320(pos);
        if (state.method_27852(block)) block.method_9592(state, this, pos, type, data);
    }

    // Places or removes a redstone power source at pos and updates the blocks around it.
    public void setPowered(class_2338 pos, boolean on) {
        if (on ? !powerSources.add(pos) : !powerSources.remove(pos)) return;
        for (class_2338 p : withNeighbours(pos)) { class_2680 s = method_8320(p); s.method_26204().neighborUpdate(s, this, p); }
    }

    public boolean isReceivingPower(class_2338 pos) { return withNeighbours(pos).stream().anyMatch(powerSources::contains); }

    private static List<class_2338> withNeighbours(class_2338 pos) {
        List<class_2338> out = new ArrayList<>(List.of(pos));
        for (class_2350 d : class_2350.values()) out.add(pos.method_10093(d));
        return out;
    }
}
