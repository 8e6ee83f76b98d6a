// Stand-in for Fabric Loader's FabricLoader: the config folder and the entry points that fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
    /** System property naming the config folder (default run/config). */
    public static final String CONFIG_DIR_PROPERTY = "uv.configDir";
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, Object> instances = new HashMap<>();
    private JsonObject modJson;

    public static FabricLoader getInstance() { return INSTANCE; }

    /**
     * Fabric uses the game directory's config folder; this stub reads uv.configDir, else
     * run/config under the working directory.
     */
    public Path getConfigDir() {
        Path dir = Path.of(System.getProperty(CONFIG_DIR_PROPERTY, "run/config")).toAbsolutePath();
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot create config dir " + dir, e);
        }
        return dir;
    }

    /** The mod's fabric.mod.json, read from the class path. */
    public synchronized JsonObject getModJson() {
        if (modJson == null) {
            // Only the first fabric.mod.json the class loader finds is read, so other mods' entry
            // points are never found, unlike Fabric, which gathers every mod's.
            try (InputStream in = FabricLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
                if (in == null) throw new IllegalStateException("fabric.mod.json is not on the class path");
                modJson = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return modJson;
    }

    /** The mod's id, as fabric.mod.json gives it. */
    public String getModId() { return getModJson().get("id").getAsString(); }

    /** One instance per entry-point class, made on first use, as Fabric's default language adapter does. */
    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        JsonObject all = getModJson().getAsJsonObject("entrypoints");
        JsonArray list = all != null && all.has(key) ? all.getAsJsonArray(key) : new JsonArray();
        for (JsonElement e : list) {
            // The object form's adapter field is ignored, and a Class::member value fails in
            // Class.forName, unlike Fabric's default adapter.
            String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
            Object inst = instances.get(name);
            if (inst == null) {
                try {
                    inst = Class.forName(name, true, FabricLoader.class.getClassLoader()).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("cannot create entry point " + name + " (" + key + ")", ex);
                }
                instances.put(name, inst);
            }
            out.add(type.cast(inst));
        }
        return out;
    }
}
