package com.eldavel;

import com.eldavel.config.Feature;
import com.eldavel.config.FeatureRegistry;

import net.fabricmc.loader.impl.knot.Knot;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Test support: starts the mod once per test JVM through the launcher's client start (main, then
 * client entry points), puts every feature back to its default, and builds stand-in worlds.
 */
public final class Uv {
    private Uv() {}

    /** Starts the mod if needed, then every feature and setting is back at its default, safe mode off. */
    public static void reset() {
        Knot.startClient();
        FeatureRegistry.resetToDefaults();
        FeatureRegistry.setUserSafeMode(false);
        FeatureRegistry.setServerForcesSafeMode(false);
    }

    public static void enable(String... ids) {
        for (String id : ids) FeatureRegistry.get(id).setEnabled(true);
    }

    public static void set(String feature, String key, Object value) {
        Feature f = FeatureRegistry.get(feature);
        f.setSettingValue(key, value);
    }

    /** A started server with one world in it. */
    public static class_3218 world() {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server);
        server.addWorld(world);
        server.start();
        return world;
    }

    /** A survival player standing at the given spot, known to the server's player list. */
    public static class_3222 player(class_3218 world, String name, double x, double y, double z) {
        class_3222 player = new class_3222(world, name);
        player.method_5814(x, y, z);
        world.method_8649(player);
        world.method_8503().method_3760().method_14571().add(player);
        return player;
    }

    public static class_2248 block(String id) {
        return class_7923.field_41175.method_63535(class_2960.method_60654(id));
    }

    public static class_1792 item(String id) {
        return class_7923.field_41178.method_63535(class_2960.method_60654(id));
    }

    public static class_2680 place(class_3218 world, String id, int x, int y, int z) {
        class_2680 state = block(id).method_9564();
        world.method_8652(new class_2338(x, y, z), state, 3);
        return state;
    }
}
