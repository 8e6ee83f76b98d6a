package com.eldavel;

/**
 * Constants for Ultimate Vanilla (Beta) mod.
 */
public final class UVConstants {
    private UVConstants() {}

    /**
     * Namespace for every identifier this mod builds, such as HUD elements and sprites.
     */
    public static final String MOD_ID = "ultimate_vanilla";
    public static final String VERSION = "1.0.0-beta";
    public static final String MOD_NAME = "Ultimate Vanilla (Beta)";
}
