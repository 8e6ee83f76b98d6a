package com.eldavel.handler;

/**
 * Static holder only; the private constructor keeps it from being instantiated.
 */
public final class ClientFeatureToggle {

    private ClientFeatureToggle() {}

    // Runtime state for in-game toggles
    public static boolean autoWalk = false;
    public static boolean toggleStance = false;

    // HUD toggles — default on
    public static boolean coordinatesHud = true;
}
