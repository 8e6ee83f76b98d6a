// Stand-in for Minecraft's ServerWorld: the server side world; its tick ticks entities and runs queued block events.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final Deque<BlockEvent> blockEvents = new ArrayDeque<>();
    public final List<Particles> particles = new ArrayList<>();

    public record BlockEvent(class_2338 pos, class_2248 block, int type, int data) {}
    public record Particles(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

    public class_3218(MinecraftServer server) { this.server = server; }

    @Override public MinecraftServer method_8503() { return server; }

    /**
     * The shouldKeepTicking supplier goes unused here, while Minecraft passes it on to chunk
     * ticking.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        for (class_1297 e : List.copyOf(entities)) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
        while (!blockEvents.isEmpty()) {
            BlockEvent ev = blockEvents.poll();
            super.method_8427(ev.pos(), ev.block(), ev.type(), ev.data());
        }
    }

    // Every loaded entity that the filter picks and the predicate accepts, wherever it is.
    public <T extends class_1297> List<? extends T> method_18198(class_5575<class_1297, T> filter, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities) {
            T t = filter.method_31796(e);
            if (t != null && !e.method_31481() && predicate.test(t)) out.add(t);
        }
        return out;
    }

    @Override public void method_8427(class_2338 pos, class_2248 block, int type, int data) {
        blockEvents.add(new BlockEvent(pos, block, type, data));
    }

    // Records the particles; returns how many players would be sent them.
    public int method_65096(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particles(type, x, y, z, count, dx, dy, dz, speed));
        // Counts every player in the world at any distance, while Minecraft counts only those near
        // enough to be sent the particles.
        return (int) entities.stream().filter(e -> e instanceof class_3222).count();
    }
}
