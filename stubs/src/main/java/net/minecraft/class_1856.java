// Stand-in for Minecraft's Ingredient: one item or an item tag a recipe slot accepts.
package net.minecraft;

import com.google.gson.JsonPrimitive;

public final class class_1856 {
    private final String id; // "minecraft:x" for an item, "#minecraft:x" for a tag, as the game's JSON writes it

    private class_1856(String id) { this.id = id; }

    public static class_1856 method_8101(class_1935 item) { return new class_1856(class_7923.field_41178.method_10221(item.method_8389()).toString()); }

    public static class_1856 fromTag(class_6862<class_1792> tag) { return new class_1856("#" + tag.comp_327()); }

    public JsonPrimitive toJson() { return new JsonPrimitive(id); }
}
