/*
 * Lists the feature categories, each with a display label and a short description, and derives a
 * lowercase id from the constant name. ALL is a filter value rather than a real group: no feature
 * in FeatureRegistry.init is registered under it, and FeatureRegistry.getByCategory answers it
 * with every feature.
 */
package com.eldavel.config;

import java.util.Locale;

public enum Category {
    ALL("All", "Show all features"),
    HARVESTING("Harvesting", "Tree chopping, vein mining, farming tools"),
    MOBS("Mobs", "Mob behavior, griefing, drops"),
    TRADING("Trading", "Villagers, wandering trader, trades"),
    DEATH("Death & Items", "Graves, keep inventory, XP management"),
    CRAFTING("Crafting", "New recipes, unpackables, QoL recipes"),
    BLOCKS("Block Mechanics", "Doors, pistons, dispensers, elevators"),
    COMBAT("Combat", "Swing through grass, armor stands"),
    MOVEMENT("Movement & QoL", "Zoom, ladders, sitting, auto-walk"),
    FARMING("Farming", "Feeding trough, composting, animal tweaks"),
    UI("UI & HUD", "Tooltips, coordinates, sorting, search"),
    VISUALS("Visuals", "Dynamic lights, overlays, particles");

    private final String displayName;
    private final String description;

    Category(String displayName, String description) {
        this.displayName = displayName;
        this.description = description;
    }

    /**
     * Locale.ROOT keeps the id stable on every JVM locale: UI gives "ui", whereas default-locale
     * lowercasing under a Turkish locale would give a dotless i.
     */
    public String getId() {
        return name().toLowerCase(Locale.ROOT);
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }
}
