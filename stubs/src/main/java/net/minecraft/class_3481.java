// Stand-in for Minecraft's BlockTags: the block tags the mod reads, with their vanilla members.
package net.minecraft;

import java.util.Set;

public final class class_3481 {
    static final String WOODS = "oak spruce birch jungle acacia dark_oak mangrove cherry pale_oak";
    // Stairs and slabs share these bases (stone_brick_stairs, stone_brick_slab...).
    static final String STAIR_SLAB = WOODS + " bamboo bamboo_mosaic crimson warped cobblestone mossy_cobblestone stone stone_brick"
        + " mossy_stone_brick granite polished_granite diorite polished_diorite andesite polished_andesite cobbled_deepslate"
        + " polished_deepslate deepslate_brick deepslate_tile brick mud_brick sandstone smooth_sandstone red_sandstone"
        + " smooth_red_sandstone prismarine prismarine_brick dark_prismarine nether_brick red_nether_brick quartz smooth_quartz"
        + " purpur end_stone_brick blackstone polished_blackstone polished_blackstone_brick tuff polished_tuff tuff_brick"
        + " resin_brick cut_copper exposed_cut_copper weathered_cut_copper oxidized_cut_copper waxed_cut_copper"
        + " waxed_exposed_cut_copper waxed_weathered_cut_copper waxed_oxidized_cut_copper";

    /**
     * Each tag's members are fixed here, while the game loads tag contents from data packs, so a
     * pack that adds to or replaces a tag changes nothing in this stub.
     */
    public static final class_6862<class_2248> field_15475 = class_6862.of(class_7924.field_41254, "logs", logs());
    public static final class_6862<class_2248> field_15481 = class_6862.of(class_7924.field_41254, "wool", class_6862.ids(class_6862.colors(), "_wool"));
    public static final class_6862<class_2248> field_15459 = class_6862.of(class_7924.field_41254, "stairs", class_6862.ids(STAIR_SLAB, "_stairs"));
    public static final class_6862<class_2248> field_15469 = class_6862.of(class_7924.field_41254, "slabs",
        class_6862.ids(STAIR_SLAB + " cut_sandstone cut_red_sandstone smooth_stone petrified_oak", "_slab"));

    private class_3481() {}

    private static Set<String> logs() {
        Set<String> s = class_6862.ids(WOODS, "_log", "_wood");
        s.addAll(class_6862.ids("stripped_" + WOODS.replace(" ", " stripped_"), "_log", "_wood"));
        s.addAll(class_6862.ids("crimson warped stripped_crimson stripped_warped", "_stem", "_hyphae"));
        return s;
    }
}
