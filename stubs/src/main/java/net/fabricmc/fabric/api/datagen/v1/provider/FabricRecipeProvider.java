// Stand-in for Fabric API's FabricRecipeProvider: runs the mod's recipe generator and writes each recipe, under the mod id, as data/<modid>/recipe/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2446;
import net.minecraft.class_7225;
import net.minecraft.class_8790;
import org.slf4j.LoggerFactory;

public abstract class FabricRecipeProvider implements class_2405 {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    protected final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract class_2446 method_62766(class_7225.class_7874 registries, class_8790 exporter);

    @Override
    public CompletableFuture<?> run() {
        return registriesFuture.thenAccept(registries -> {
            Set<String> seen = new HashSet<>();
            class_8790 exporter = (id, recipe) -> {
                // Fabric moves every recipe under the mod id; the game refuses a second recipe for one id (here logged, the first kept).
                String path = id.method_12832();
                if (!seen.add(path)) LoggerFactory.getLogger("datagen").error("Duplicate recipe {}:{}", output.getModId(), path);
                else write(output.getPath().resolve("data/" + output.getModId() + "/recipe/" + path + ".json"), recipe);
            };
            method_62766(registries, exporter).method_10419();
        });
    }

    private static void write(Path file, JsonObject json) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(sorted(json)) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The game's data key order: "type" first, then the others alphabetically.
    private static JsonElement sorted(JsonElement element) {
        if (!(element instanceof JsonObject object)) return element;
        JsonObject out = new JsonObject();
        if (object.has("type")) out.add("type", object.get("type"));
        for (String key : new TreeSet<>(object.keySet())) out.add(key, sorted(object.get(key)));
        return out;
    }
}
