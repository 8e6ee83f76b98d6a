// Stand-in for Minecraft's ServerRecipeManager: loads data/*/recipe/*.json (through Fabric's load conditions) on start and reload.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.*;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_1863 {
    private static final Logger LOGGER = LoggerFactory.getLogger("RecipeManager");
    private static final class_5321<class_2378<class_1860<?>>> RECIPE = class_5321.method_29180(class_2960.method_60656("recipe"));
    private class_10289 field_54638 = class_10289.method_64700(List.of());

    // The game's reload: prepare, then apply.
    public void reload(class_3300 resourceManager) {
        class_3695 profiler = new class_3695();
        method_20705(method_18789(resourceManager, profiler), resourceManager, profiler);
    }

    protected class_10289 method_18789(class_3300 resourceManager, class_3695 profiler) {
        profiler.method_15396("recipes");
        List<class_8786<?>> entries = new ArrayList<>();
        resourceManager.findResources("recipe", ".json").forEach((id, text) -> {
            try {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                if (!ResourceConditions.objectMatchesConditions(json)) return;
                // Here, any JSON object that passes the conditions and has a type string is
                // accepted; the game decodes it with the recipe codec and rejects malformed
                // recipes.
                class_1860<?> recipe = new class_1860.Loaded(class_3956.ofSerializer(json.get("type").getAsString()), json);
                entries.add(new class_8786<>(class_5321.method_29179(RECIPE, id), recipe));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        });
        profiler.method_15407();
        return class_10289.method_64700(entries);
    }

    protected void method_20705(class_10289 prepared, class_3300 resourceManager, class_3695 profiler) {
        this.field_54638 = prepared;
        LOGGER.info("Loaded {} recipes", prepared.method_64695().size());
    }

    public Collection<class_8786<?>> method_8126() { return field_54638.method_64695(); }

    public Optional<class_8786<?>> method_8130(class_5321<class_1860<?>> key) { return Optional.ofNullable(field_54638.get(key)); }

    public class_10289 getPreparedRecipes() { return field_54638; }
}
