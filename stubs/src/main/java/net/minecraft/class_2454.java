// Stand-in for Minecraft's CookingRecipeJsonBuilder: collects a smelting recipe and writes its JSON.
package net.minecraft;

import com.google.gson.JsonObject;

public class class_2454 extends class_5797 {
    private final class_1856 input;
    private final float experience;
    private final int cookingTime;

    private class_2454(class_1856 input, class_1935 output, float experience, int cookingTime) {
        super(output, 1);
        this.input = input;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public static class_2454 method_17802(class_1856 input, class_7800 category, class_1935 output, float experience, int cookingTime) {
        return new class_2454(input, output, experience, cookingTime);
    }

    public class_2454 method_35917(String group) { this.group = group; return this; }

    public class_2454 method_10469(String name, class_175 criterion) { criteria.put(name, criterion); return this; }

    @Override
    public JsonObject toJson() {
        // The game's smelting category: blocks for a block item, else misc (food is not told apart here).
        JsonObject json = start("minecraft:smelting", output instanceof class_1747 ? "blocks" : "misc");
        json.addProperty("cookingtime", cookingTime);
        json.addProperty("experience", experience);
        json.add("ingredient", input.toJson());
        return json;
    }
}
