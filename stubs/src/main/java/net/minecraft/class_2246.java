// Stand-in for Minecraft's Blocks: registers, under their real ids and with the game's block classes, the blocks the mod and its jobs use.
package net.minecraft;

import java.util.function.Function;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", class_2248::new, settings().replaceable().loot(""));
    public static final class_2248 field_10382 = register("water", class_2248::new, settings().replaceable().loot(""));
    public static final class_2248 field_10362 = plain("farmland");
    public static final class_2248 field_10114 = plain("soul_sand");
    public static final class_2248 field_10293 = register("wheat", class_2302::new, settings());
    public static final class_2248 field_10609 = register("carrots", class_2302::new, settings());
    public static final class_2248 field_10247 = register("potatoes", class_2302::new, settings());
    public static final class_2248 field_10341 = register("beetroots", class_2302::new, settings());
    public static final class_2248 field_9974 = register("nether_wart", class_2421::new, settings());
    public static final class_2248 field_10424 = register("sugar_cane", class_2523::new, settings());
    public static final class_2248 field_10029 = register("cactus", class_2266::new, settings());
    public static final class_2248 field_10211 = register("bamboo", class_2211::new, settings());
    public static final class_2248 field_10108 = register("bamboo_sapling", class_2248::new, settings().loot("bamboo"));
    public static final class_2248 field_10597 = register("vine", class_2541::new, settings().replaceable());
    public static final class_2248 field_10593 = plain("cauldron");
    public static final class_2248 field_10107 = plain("white_concrete"), field_10210 = plain("orange_concrete"),
        field_10585 = plain("magenta_concrete"), field_10242 = plain("light_blue_concrete"), field_10542 = plain("yellow_concrete"),
        field_10421 = plain("lime_concrete"), field_10434 = plain("pink_concrete"), field_10038 = plain("gray_concrete"),
        field_10172 = plain("light_gray_concrete"), field_10308 = plain("cyan_concrete"), field_10206 = plain("purple_concrete"),
        field_10011 = plain("blue_concrete"), field_10439 = plain("brown_concrete"), field_10367 = plain("green_concrete"),
        field_10058 = plain("red_concrete"), field_10458 = plain("black_concrete");

    static {
        for (String id : ("stone cobblestone dirt grass_block sand glass melon pumpkin"
                + " deepslate_iron_ore deepslate_gold_ore deepslate_copper_ore ancient_debris dried_kelp_block").split(" ")) plain(id);
        for (String id : "coal_ore deepslate_coal_ore".split(" ")) register(id, class_2248::new, settings().xp(0, 2));
        // Fire is a plain replaceable block here; unlike the game's fire, it neither spreads nor
        // burns out.
        for (String id : "short_grass tall_grass fire".split(" ")) register(id, class_2248::new, settings().replaceable().loot(""));
        for (String ore : "iron gold copper".split(" ")) register(ore + "_ore", class_2248::new, settings().loot("raw_" + ore));
        // Logs have no axis property here, and the leaves below never decay, unlike the game's
        // blocks.
        for (String wood : "oak spruce birch jungle acacia dark_oak".split(" ")) plain(wood + "_log");
        for (String wood : "oak spruce birch".split(" ")) plain(wood + "_leaves");
        for (String id : class_6862.ids(class_6862.colors(), "_wool", "_concrete_powder")) plain(id);
        // Here, these are plain blocks with a single property; the game gives stairs more state
        // and gives the chest and furnace their own classes with block entities.
        for (String id : "oak_stairs stone_stairs chest furnace".split(" "))
            register(id, class_2248::new, settings().prop(class_2741.field_12481, null));
        for (String id : "oak_slab stone_slab".split(" ")) register(id, class_2482::new, settings());
        register("oak_door", s -> new class_2323(true, s), settings());
        register("iron_door", s -> new class_2323(false, s), settings());
        // Hopper is a plain block here, unlike the game's hopper class with its block entity.
        register("hopper", class_2248::new, settings().prop(class_2741.field_12545, null));
        register("dispenser", class_2315::new, settings());
        register("note_block", class_2428::new, settings());
        register("water_cauldron", class_5556::new, settings());
        register("spawner", class_2496::new, settings());
        register("campfire", class_3922::new, settings());
        register("piston", class_2665::new, settings());
        register("kelp", class_2393::new, settings());
        register("glow_lichen", class_5777::new, settings().replaceable());
        for (String id : "melon_stem pumpkin_stem".split(" ")) register(id, class_2513::new, settings());
        register("cocoa", class_2282::new, settings());
    }

    private class_2246() {}

    private static class_4970.class_2251 settings() { return class_4970.class_2251.method_9637(); }

    private static class_2248 plain(String id) { return register(id, class_2248::new, settings()); }

    private static class_2248 register(String id, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60656(id));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(settings.method_63500(key)));
    }
}
