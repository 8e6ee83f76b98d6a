package com.eldavel.handler;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared state tracking which mobs are currently "scared".
 */
public final class ScaredMobTracker {

    /**
     * Concurrent map; entries are only overwritten, never removed.
     */
    private static final Map<UUID, Long> SCARED_MOBS = new ConcurrentHashMap<>();

    private ScaredMobTracker() {}

    /** Returns true if the mob is currently scared. */
    public static boolean isScared(UUID uuid, long gameTime) {
        Long scaredUntil = SCARED_MOBS.get(uuid);
        // Expiry is exclusive, e.g. set at tick 100 for 40 means scared through tick 139.
        return scaredUntil != null && scaredUntil > gameTime;
    }

    /** Marks the mob as scared for the given duration. */
    public static void setScared(UUID uuid, long gameTime, int duration) {
        SCARED_MOBS.put(uuid, gameTime + duration);
    }
}
