// Stand-in for Minecraft's ShapelessRecipeJsonBuilder: collects a shapeless recipe and writes its JSON.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class class_2450 extends class_5797 {
    private final class_7800 category;
    private final JsonArray ingredients = new JsonArray();

    private class_2450(class_7800 category, class_1935 output, int count) {
        super(output, count);
        this.category = category;
    }

    public static class_2450 method_62770(class_7871<class_1792> items, class_7800 category, class_1935 output) {
        return new class_2450(category, output, 1);
    }

    public static class_2450 method_10448(class_7871<class_1792> items, class_7800 category, class_1935 output, int count) {
        return new class_2450(category, output, count);
    }

    public class_2450 method_10454(class_1935 item) { ingredients.add(class_1856.method_8101(item).toJson()); return this; }

    public class_2450 method_10446(class_6862<class_1792> tag) { ingredients.add(class_1856.fromTag(tag).toJson()); return this; }

    public class_2450 method_10452(String group) { this.group = group; return this; }

    public class_2450 method_10442(String name, class_175 criterion) { criteria.put(name, criterion); return this; }

    @Override
    public JsonObject toJson() {
        // The game refuses to build without a criterion; this stub writes the JSON regardless.
        JsonObject json = start("minecraft:crafting_shapeless", category.craftingCategory);
        json.add("ingredients", ingredients);
        return json;
    }
}
