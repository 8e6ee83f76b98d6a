// Stand-in for Minecraft's RecipeCategory: the recipe book tab a generated recipe is filed under.
package net.minecraft;

public enum class_7800 {
    field_40634("building"), field_40636("redstone"), field_40638("equipment"), field_40639("equipment"), field_40642("misc");

    // The crafting category written into crafting recipe JSON (the game's toCraftingCategory).
    public final String craftingCategory;

    class_7800(String craftingCategory) { this.craftingCategory = craftingCategory; }
}
