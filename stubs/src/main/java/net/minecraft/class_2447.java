// Stand-in for Minecraft's ShapedRecipeJsonBuilder: collects a shaped recipe (pattern and key) and writes its JSON.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.TreeMap;

public class class_2447 extends class_5797 {
    private final class_7800 category;
    private final JsonArray pattern = new JsonArray();
    private final Map<Character, class_1856> key = new TreeMap<>();

    private class_2447(class_7800 category, class_1935 output, int count) {
        super(output, count);
        this.category = category;
    }

    public static class_2447 method_10437(class_7871<class_1792> items, class_7800 category, class_1935 output) {
        return new class_2447(category, output, 1);
    }

    public static class_2447 method_10436(class_7871<class_1792> items, class_7800 category, class_1935 output, int count) {
        return new class_2447(category, output, count);
    }

    public class_2447 method_10439(String row) { pattern.add(row); return this; }

    /**
     * A repeated or space symbol throws in the game; here it just overwrites.
     */
    public class_2447 method_10434(Character c, class_1935 item) { key.put(c, class_1856.method_8101(item)); return this; }

    public class_2447 method_10435(String group) { this.group = group; return this; }

    public class_2447 method_10429(String name, class_175 criterion) { criteria.put(name, criterion); return this; }

    @Override
    public JsonObject toJson() {
        // No width, key or criterion checks here; the game rejects such recipes when building.
        JsonObject json = start("minecraft:crafting_shaped", category.craftingCategory), keys = new JsonObject();
        key.forEach((c, ingredient) -> keys.add(String.valueOf(c), ingredient.toJson()));
        json.add("key", keys);
        json.add("pattern", pattern);
        return json;
    }
}
