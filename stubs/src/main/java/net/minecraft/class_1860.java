// Stand-in for Minecraft's Recipe: a loaded recipe, kept as its type and JSON (grid matching is not rebuilt).
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_1860<T extends class_9695> {
    class_3956<?> method_17716();

    // The game's concrete recipe classes, as one: what the recipe file said.
    record Loaded(class_3956<?> type, JsonObject json) implements class_1860<class_9695> {
        @Override
        public class_3956<?> method_17716() { return type; }
    }
}
