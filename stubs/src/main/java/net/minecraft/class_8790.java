// Stand-in for Minecraft's RecipeExporter: receives each generated recipe under its id.
package net.minecraft;

import com.google.gson.JsonObject;

@FunctionalInterface
public interface class_8790 {
    void accept(class_2960 id, JsonObject recipe);
}
