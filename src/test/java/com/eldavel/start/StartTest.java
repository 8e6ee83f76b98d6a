/*
 * Runs the mod's server and client starts and checks what each leaves behind. The server test
 * starts a separate JVM through Knot with this JVM's java agent, classpath and the side and
 * config-dir properties, then checks its exit code and log. The client test reads static
 * registries in this JVM: key bindings in the mod's category, HUD elements under the mod's
 * namespace, and the handler arrays of five client events.
 */
package com.eldavel.start;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRenderEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.loader.impl.knot.Knot;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The launcher's server and client starts (the datagen start: RecipeDatagenTest). */
class StartTest {
    @BeforeEach
    void setUp() { Uv.reset(); }

    /**
     * Reads a declared, possibly private, field; of is null for a static field such as ELEMENTS.
     */
    private static Object field(Class<?> c, String name, Object of) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    /**
     * A handler counts when its class name starts with owner, which also matches nested classes
     * and lambdas, whose generated names begin with the host class name.
     */
    private static boolean registeredBy(Event<?> e, String owner) throws Exception {
        return Arrays.stream((Object[]) field(Event.class, "handlers", e)).anyMatch(h -> h.getClass().getName().startsWith(owner));
    }

    private static class_2960 id(String p) { return class_2960.method_60655("ultimate_vanilla", p); }

    @Test
    void serverStartLoadsConfigAndLogsEnabledCount(@TempDir Path dir) throws Exception {
        // Three keys are true, yet the expected log line reads 2/71, so only two of them count
        // toward the enabled number.
        Files.writeString(dir.resolve("ultimate_vanilla.json"), "{\"safe_mode\": true, \"vein_miner\": true, \"auto_smelt\": true}");
        // The child needs the same agent as this JVM; orElseThrow fails the test when this JVM was
        // started without one.
        String agent = ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("-javaagent:")).findFirst().orElseThrow();
        Process p = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), agent, "-Duv.side=SERVER", "-Duv.configDir=" + dir,
                "-cp", System.getProperty("java.class.path"), Knot.class.getName(), "server").redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe; stderr
        // arrives here too, merged by redirectErrorStream.
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), out);
        assertTrue(out.contains("Ultimate Vanilla (Beta) v1.0.0-beta loaded. 2/71 features registered."), out);
        assertFalse(out.contains("[Knot]"), out);
    }

    @Test
    void clientStartRegistersKeysHudAndHandlers() throws Exception {
        List<class_304> keys = KeyBindingHelper.KEY_BINDINGS.stream().filter(k -> k.category.id().equals(id("key_bindings"))).toList();
        // The order is checked too: the list keeps registration order, so registering these keys
        // in another order fails the test.
        assertEquals(List.of("auto_walk", "toggle_stance", "coordinates_hud", "zoom", "config"),
                keys.stream().map(k -> k.method_1431().replace("key.ultimate_vanilla.", "")).toList());
        assertEquals(List.of(id("coordinates"), id("horse_stats")),
                ((Map<?, ?>) field(HudElementRegistry.class, "ELEMENTS", null)).keySet().stream().filter(k -> k.toString().startsWith("ultimate_vanilla:")).toList());
        for (Event<?> e : List.of(ClientTickEvents.END_CLIENT_TICK, LivingEntityFeatureRenderEvents.ALLOW_CAPE_RENDER,
                ClientPlayConnectionEvents.JOIN, ClientPlayConnectionEvents.DISCONNECT, ScreenEvents.AFTER_INIT))
            assertTrue(registeredBy(e, "com.eldavel.EldaVelClientMod"));
    }
}
