/*
 * Keeps every feature in one static map in registration order. init fills the map once, and
 * afterwards config loading, the UI list and search, and resource conditions read it. Every
 * feature registers as disabled. Settings and the risky mark are chained onto the Feature that
 * register returns. Safe mode is the OR of a user flag and a server-forced flag. While it is on,
 * isEnabled reports risky features as off without touching their stored toggle.
 */
package com.eldavel.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class FeatureRegistry {
    /**
     * LinkedHashMap keeps registration order, so getAll, getByCategory, search results and the
     * saved JSON all follow the order used in init. The map is written only through register.
     */
    private static final LinkedHashMap<String, Feature> FEATURES = new LinkedHashMap<>();
    /**
     * Makes a second init call return at once instead of failing on the duplicate-id check in
     * register.
     */
    private static boolean initialized = false;
    /**
     * Both flags are volatile, so a change made on one thread is visible on others. They are kept
     * separate so that ConfigManager.save persists only the user's choice and never the server's
     * override.
     */
    private static volatile boolean userSafeMode = false;
    private static volatile boolean serverForcesSafeMode = false;

    public static boolean isSafeMode() { return userSafeMode || serverForcesSafeMode; }
    public static boolean isUserSafeMode() { return userSafeMode; }
    public static void setUserSafeMode(boolean v) { userSafeMode = v; }
    public static boolean isServerForcing() { return serverForcesSafeMode; }
    public static void setServerForcesSafeMode(boolean v) { serverForcesSafeMode = v; }

    private FeatureRegistry() {
    }

    /**
     * Must run before ConfigManager.load, because load only applies values to features that are
     * already in the map.
     */
    public static void init() {
        if (initialized) return;
        initialized = true;

        // === HARVESTING ===
        register("tree_capitator", "Tree Capitator", "Chop entire trees by breaking the bottom log. Sneak to activate.", Category.HARVESTING, false)
                .addSetting(Setting.integer("max_logs", "Max Logs", 128, 1, 256))
                .addSetting(Setting.bool("require_axe", "Require Axe"))
                .risky(true);

        // Setting.integer takes a default, then a minimum, then a maximum: here a default of 64
        // blocks within 1–256. risky(true) makes isEnabled report the feature as off while safe
        // mode is on.
        register("vein_miner", "Vein Miner", "Mine all connected blocks of the same type at once. Sneak to activate.", Category.HARVESTING, false)
                .addSetting(Setting.integer("max_blocks", "Max Blocks", 64, 1, 256))
                .risky(true);

        register("right_click_harvest", "Right-Click Harvest", "Harvest mature crops by right-clicking them (not while sneaking).", Category.HARVESTING, false);
        register("auto_replant", "Auto Replant", "Seeds are automatically replanted after harvesting crops.", Category.HARVESTING, false);
        register("silk_touch_spawners", "Silk Touch Spawners", "Mine mob spawners with Silk Touch to pick them up.", Category.HARVESTING, false);
        register("auto_smelt", "Auto-Smelt", "Ores and food are automatically smelted when mined with a pickaxe.", Category.HARVESTING, false);
        register("direct_inventory", "Direct to Inventory", "Mined items go directly into your inventory instead of dropping.", Category.HARVESTING, false);

        // === MOBS ===
        register("anti_creeper_grief", "Anti Creeper Grief", "Creepers no longer destroy blocks when exploding.", Category.MOBS, false);
        register("anti_enderman_grief", "Anti Enderman Grief", "Endermen cannot pick up or place blocks.", Category.MOBS, false);
        register("anti_ghast_grief", "Anti Ghast Grief", "Ghast fireballs no longer destroy terrain.", Category.MOBS, false);
        register("anti_wither_grief", "Anti Wither Grief", "The wither cannot destroy blocks on explosion.", Category.MOBS, false);
        register("silence_mobs", "Silence Mobs", "Name a mob 'Silence' with a name tag to disable its sounds and AI.", Category.MOBS, false);
        // A drop chance in percent, with a default of 10 within 1–100.
        register("more_mob_heads", "More Mob Heads", "Mobs that have a corresponding head item (skeleton, creeper, zombie, etc.) have a configurable chance to drop it on death.", Category.MOBS, false)
                .addSetting(Setting.integer("drop_chance", "Drop Chance %", 10, 1, 100));
        register("confetti_creepers", "Confetti Creepers", "Creepers explode into confetti instead of dealing damage.", Category.MOBS, false);
        register("dragon_drops_elytra", "Dragon Drops Elytra", "The ender dragon drops an elytra on death.", Category.MOBS, false);
        register("double_shulker_shells", "Double Shulker Shells", "Shulkers always drop 2 shells.", Category.MOBS, false);
        register("bat_membranes", "Bat Membranes", "Bats drop phantom membranes.", Category.MOBS, false);
        register("chicken_shedding", "Chicken Shedding", "Chickens periodically drop feathers.", Category.MOBS, false);
        register("larger_phantoms", "Larger Phantoms", "Phantoms grow larger the longer you stay awake.", Category.MOBS, false);

        // === TRADING ===
        register("infinite_trading", "Infinite Trading", "Villagers never lock their trades. No restock limits.", Category.TRADING, false);
        register("all_trades_visible", "Unlock All Trades", "Unlock all of a villager's trades — no leveling required.", Category.TRADING, false);
        register("workstation_highlights", "Workstation Highlights", "Unemployed villagers show particles linking to their workstation.", Category.TRADING, false);
        register("villager_death_messages", "Villager Death Messages", "Shows a chat message when a villager dies.", Category.TRADING, false);

        // === DEATH & ITEMS ===
        register("graves", "Graves", "On death, a grave spawns with your items. Sneak+click to retrieve.", Category.DEATH, false);
        register("keep_inventory", "Keep Inventory", "Items stay in your inventory on death (like the gamerule).", Category.DEATH, false);
        register("keep_experience", "Keep Experience", "XP is preserved on death.", Category.DEATH, false);
        register("xp_bottling", "XP Bottling", "Right-click with empty bottles to bottle XP into experience bottles.", Category.DEATH, false);
        register("armored_elytra", "Armored Elytra", "Combine a chestplate with an elytra in an anvil. Wear both in one slot.", Category.DEATH, false);

        // === CRAFTING ===
        register("craftable_blackstone", "Craftable Blackstone", "Blackstone can be crafted from basalt and coal.", Category.CRAFTING, false);
        register("craftable_god_apples", "Craftable Enchanted Golden Apples", "Enchanted golden apples can be crafted from gold blocks and an apple.", Category.CRAFTING, false);
        register("craftable_name_tags", "Craftable Name Tags", "Name tags can be crafted from string and paper.", Category.CRAFTING, false);
        register("craftable_horse_armor", "Craftable Horse Armor", "Iron, gold, and diamond horse armor can be crafted from 7 ingots/gems.", Category.CRAFTING, false);
        register("craftable_chainmail", "Craftable Chainmail", "Chainmail armor can be crafted with iron nuggets.", Category.CRAFTING, false);
        register("craftable_gravel", "Craftable Gravel", "Gravel can be crafted from 4 flint.", Category.CRAFTING, false);
        register("craftable_coral", "Craftable Coral Blocks", "Coral blocks can be crafted from 4 coral fans.", Category.CRAFTING, false);
        register("unpackable_ice", "Unpackable Ice", "Packed ice → 9 ice, blue ice → 9 packed ice.", Category.CRAFTING, false);
        register("unpackable_nether_wart", "Unpackable Nether Wart", "Nether wart blocks can be unpacked into 9 nether wart.", Category.CRAFTING, false);
        register("unpackable_wool", "Unpackable Wool", "Wool blocks can be unpacked into 4 string.", Category.CRAFTING, false);
        register("back_to_blocks", "Back to Blocks", "Stairs can be crafted back into their base blocks (2x2 pattern).", Category.CRAFTING, false);
        register("dropper_to_dispenser", "Dropper to Dispenser", "Combine a dropper with a bow to craft a dispenser.", Category.CRAFTING, false);
        register("rotten_flesh_to_leather", "Rotten Flesh to Leather", "Smelt rotten flesh to get leather.", Category.CRAFTING, false);
        register("charcoal_to_dye", "Charcoal to Black Dye", "Charcoal can be turned into black dye.", Category.CRAFTING, false);
        register("coal_to_dye", "Coal to Black Dye", "Coal can be turned into black dye.", Category.CRAFTING, false);
        register("slab_to_block", "Slab to Block", "Craft slabs back into their full block form.", Category.CRAFTING, false);

        // === BLOCK MECHANICS ===
        register("double_doors", "Double Doors", "Adjacent doors open and close together.", Category.BLOCKS, false);
        register("cauldron_concrete", "Cauldron Concrete", "Right-click cauldron with concrete powder to instantly harden it.", Category.BLOCKS, false);
        register("dispenser_plants", "Dispenser Plants Seeds", "Dispensers can plant seeds on farmland.", Category.BLOCKS, false);
        register("dispenser_places", "Dispenser Places Blocks", "Dispensers can place blocks.", Category.BLOCKS, false);
        register("dispenser_harvests", "Dispenser Harvests", "Dispensers can harvest mature crops.", Category.BLOCKS, false);
        register("elevators", "Elevators", "Throw an ender pearl on wool to create an elevator. Jump to go up, sneak to go down.", Category.BLOCKS, false)
                .risky(true);
        register("rotation_wrench", "Rotation Wrench", "Right-click blocks with a stick to rotate them.", Category.BLOCKS, false);
        // Time in seconds, with a default of 60 within 10–600.
        register("kill_empty_boats", "Kill Empty Boats", "Empty boats despawn after a configurable time.", Category.BLOCKS, false)
                .addSetting(Setting.integer("despawn_time", "Despawn Time (seconds)", 60, 10, 600));
        register("minecart_stacking", "Minecart Stacking", "Minecarts stack to 64.", Category.BLOCKS, false);

        // === COMBAT ===
        register("swing_through_grass", "Swing Through Grass", "Weapons hit mobs through tall grass and other non-solid blocks.", Category.COMBAT, false)
                .risky(true);
        register("armor_stand_swap", "Armor Stand Swap", "Sneak + right-click an armor stand to swap your armor with it.", Category.COMBAT, false)
                .risky(true);
        register("angry_creepers", "Angry Creepers", "Creepers have no fuse delay — they explode instantly when close.", Category.COMBAT, false);
        // Percentage of damage removed, with a default of 50 within 0–100.
        register("safe_mounts", "Safe Mounts", "Take reduced damage while riding entities.", Category.COMBAT, false)
                .addSetting(Setting.integer("reduction", "Damage Reduction %", 50, 0, 100));
        register("monster_note_blocks", "Monster Note Blocks", "Note blocks scare nearby hostile mobs when activated.", Category.COMBAT, false);

        // === MOVEMENT & QoL ===
        register("zoom", "Zoom", "Keybind (C) to zoom in (configurable FOV).", Category.MOVEMENT, false)
                .addSetting(Setting.integer("zoom_level", "Zoom %", 50, 10, 100));
        register("auto_walk", "Auto Walk", "Keybind (Y) to toggle automatic forward movement.", Category.MOVEMENT, false)
                .risky(true);
        register("enhanced_ladders", "Enhanced Ladders", "Climb ladders significantly faster (2.5x speed boost).", Category.MOVEMENT, false)
                .risky(true);
        register("sit_on_stairs", "Sit on Stairs/Slabs", "Right-click stairs or slabs with an empty hand to sit.", Category.MOVEMENT, false)
                .risky(true);
        register("toggle_stance", "Toggle Stance", "Keybind (H) to toggle between standing and sneaking.", Category.MOVEMENT, false)
                .risky(true);

        // === FARMING ===
        register("better_bonemeal", "Better Bonemeal", "Bonemeal can be used on more blocks (kelp, sugarcane, etc.).", Category.FARMING, false);
        register("campfire_healing", "Campfire Healing", "Sitting near a campfire slowly regenerates health.", Category.FARMING, false);

        // === UI & HUD ===
        register("coordinates_hud", "Coordinates HUD", "Keybind (J) to show/hide XYZ coordinates on screen.", Category.UI, false);
        // Warning threshold in percent of durability, with a default of 10 within 1–50.
        register("durability_ping", "Durability Ping", "Flash/warn when your tool durability reaches a configurable threshold.", Category.UI, false)
                .addSetting(Setting.integer("warn_threshold", "Warn Threshold %", 10, 1, 50));
        register("inventory_sorting", "Inventory Sorting", "Sort your inventory and chests with one click.", Category.UI, false);
        register("quick_armor_swap", "Quick Armor Swap", "Right-click armor in your inventory to equip it.", Category.UI, false)
                .risky(true);
        register("horse_stats", "Horse Stats", "Show horse speed, jump height, and health on the HUD while riding.", Category.UI, false);

        // === VISUALS ===
        register("invisible_item_frames", "Invisible Item Frames", "Item frames with items are rendered invisible (item remains visible).", Category.VISUALS, false);
    }

    /**
     * Throws on a duplicate id so that two features can never share one config key. Returns the
     * new Feature so that init can chain addSetting and risky onto it.
     */
    private static Feature register(String id, String name, String description, Category category, boolean defaultEnabled) {
        if (FEATURES.containsKey(id)) {
            throw new IllegalStateException("Duplicate feature ID: " + id);
        }
        Feature f = new Feature(id, name, description, category, defaultEnabled);
        FEATURES.put(id, f);
        return f;
    }

    /**
     * Returns null for an unknown id.
     */
    public static Feature get(String id) {
        return FEATURES.get(id);
    }

    /**
     * Returns the map's live values view, not a copy, in registration order.
     */
    public static Collection<Feature> getAll() {
        return FEATURES.values();
    }

    /**
     * ALL returns a new mutable copy of every feature. Any other category returns an unmodifiable
     * list from Stream.toList. For example, MOVEMENT yields zoom, auto_walk, enhanced_ladders,
     * sit_on_stairs and toggle_stance, in that order.
     */
    public static List<Feature> getByCategory(Category category) {
        if (category == Category.ALL) return new ArrayList<>(FEATURES.values());
        return FEATURES.values().stream()
                .filter(f -> f.category() == category)
                .toList();
    }

    /**
     * A null or blank query returns everything. Otherwise name and description are matched
     * case-insensitively, and the id is matched as is, since ids are already lowercase. For
     * example, "door" matches double_doors. Unlike Category.getId, the lowercasing here uses the
     * default locale.
     */
    public static List<Feature> search(String query) {
        if (query == null || query.isBlank()) return new ArrayList<>(FEATURES.values());
        String lower = query.toLowerCase();
        return FEATURES.values().stream()
                .filter(f -> f.name().toLowerCase().contains(lower)
                        || f.description().toLowerCase().contains(lower)
                        || f.id().contains(lower))
                .toList();
    }

    /**
     * This is the effective runtime check: unknown ids and disabled features are off, and risky
     * features are also off while safe mode is on. For example, with user safe mode on, an enabled
     * vein_miner returns false, while an enabled right_click_harvest returns true.
     */
    public static boolean isEnabled(String id) {
        Feature f = FEATURES.get(id);
        if (f == null) return false;
        if (!f.isEnabled()) return false;
        if (isSafeMode() && f.isRisky()) return false;
        return true;
    }

    /**
     * Check if a recipe path should be available. Looks up the feature by the
     * full path, then by the part before the first '/'. If no matching feature
     * exists, the recipe is not available.
     */
    public static boolean isRecipeEnabled(String recipePath) {
        // Only the stored toggle is consulted here, so safe mode does not affect recipes.
        Feature f = FEATURES.get(recipePath);
        if (f != null) return f.isEnabled();
        // The condition slash > 0 skips a leading '/', which would give an empty prefix. For
        // example, "unpackable_ice/blue_ice" is not found as a full path and is then resolved
        // through "unpackable_ice".
        int slash = recipePath.indexOf('/');
        if (slash > 0) {
            f = FEATURES.get(recipePath.substring(0, slash));
            if (f != null) return f.isEnabled();
        }
        return false;
    }

    /**
     * Counts stored toggles, so enabled risky features still count while safe mode hides them.
     */
    public static int getEnabledCount() {
        return (int) FEATURES.values().stream().filter(Feature::isEnabled).count();
    }

    /**
     * Resets the features only. The safe-mode flags are left unchanged, and nothing is saved to
     * disk here.
     */
    public static void resetToDefaults() {
        FEATURES.values().forEach(Feature::resetToDefault);
    }
}
