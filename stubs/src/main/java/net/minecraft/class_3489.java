// Stand-in for Minecraft's ItemTags: the item tags the mod reads, with their vanilla members.
package net.minecraft;

public final class class_3489 {
    static final String TOOL_TIERS = "wooden stone copper iron golden diamond netherite";

    /**
     * Members are fixed here; the game loads them from data packs.
     */
    public static final class_6862<class_1792> field_15544 = class_6862.of(class_7924.field_41197, "wool", class_6862.ids(class_6862.colors(), "_wool"));
    public static final class_6862<class_1792> field_42611 = class_6862.of(class_7924.field_41197, "swords", class_6862.ids(TOOL_TIERS, "_sword"));
    public static final class_6862<class_1792> field_42612 = class_6862.of(class_7924.field_41197, "axes", class_6862.ids(TOOL_TIERS, "_axe"));
    public static final class_6862<class_1792> field_42614 = class_6862.of(class_7924.field_41197, "pickaxes", class_6862.ids(TOOL_TIERS, "_pickaxe"));

    private class_3489() {}
}
