/*
 * Checks ConfigManager against the real config path. setUp keeps any existing file's bytes, and
 * restore writes them back or deletes the file if there was none, so a run leaves the user's
 * config as it found it. Uv.reset() on both sides puts the registry back to defaults, so each load
 * starts from known values.
 */
package com.eldavel.config;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The config file: written on first start, restored on the next. */
class ConfigManagerTest {
    private byte[] saved;

    @BeforeEach
    void setUp() throws Exception {
        Uv.reset();
        saved = Files.exists(path()) ? Files.readAllBytes(path()) : null;
    }

    @AfterEach
    void restore() throws Exception {
        if (saved != null) Files.write(path(), saved); else Files.deleteIfExists(path());
        Uv.reset();
    }

    private static Path path() { return ConfigManager.getConfigPath(); }

    private static void load(String json) throws Exception {
        Files.writeString(path(), json);
        ConfigManager.load();
    }

    @Test
    void firstStartWritesDefaults() throws Exception {
        Files.deleteIfExists(path());
        ConfigManager.load();
        JsonObject root = JsonParser.parseString(Files.readString(path())).getAsJsonObject();
        assertFalse(root.get("safe_mode").getAsBoolean());
        JsonObject settings = root.getAsJsonObject("settings");
        for (Feature f : FeatureRegistry.getAll()) {
            // Every feature is written as off, which holds only because each one defaults to off.
            assertFalse(root.get(f.id()).getAsBoolean(), f.id());
            for (Setting s : f.getSettings())
                assertEquals(new Gson().toJsonTree(s.defaultValue()), settings.getAsJsonObject(f.id()).get(s.key()), f.id());
        }
        // One key per feature plus safe_mode and settings, and nothing else.
        assertEquals(FeatureRegistry.getAll().size() + 2, root.size());
    }

    @Test
    void savedConfigIsRestored() throws Exception {
        // Unknown ids, both at the top level and under settings, are ignored.
        load("{\"no_such_feature\": true, \"tree_capitator\": true, \"safe_mode\": true, \"settings\": {\"ghost\": {\"x\": 1},"
                + " \"tree_capitator\": {\"max_logs\": 32}, \"zoom\": {\"zoom_level\": 70}}}");
        assertTrue(FeatureRegistry.get("tree_capitator").isEnabled());
        assertTrue(FeatureRegistry.isUserSafeMode());
        // assertEquals with an int passes only if the loaded number is stored as an Integer, as
        // INT settings hold.
        assertEquals(32, FeatureRegistry.get("tree_capitator").getSettingValue("max_logs"));
        assertEquals(70, FeatureRegistry.get("zoom").getSettingValue("zoom_level"));
        assertNull(FeatureRegistry.get("no_such_feature"));
        // Only tree_capitator counts, even with safe mode on, and the unknown id adds nothing.
        assertEquals(1, FeatureRegistry.getEnabledCount());
    }

    @Test
    void malformedFileIsLoggedAndDefaultsKept() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // stderr is swapped so the logged error can be read, and it is put back in finally even if
        // load throws.
        System.setErr(new PrintStream(out, true));
        try {
            load("{\"tree_capitator\": ");
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().contains("ERROR UV/Config - Failed to load config, using defaults"), out.toString());
        assertFalse(FeatureRegistry.get("tree_capitator").isEnabled());
        assertEquals(128, FeatureRegistry.get("tree_capitator").getSettingValue("max_logs"));
        // Nothing from the broken file is applied: max_logs keeps its default of 128 and no
        // feature is on.
        assertEquals(0, FeatureRegistry.getEnabledCount());
    }

    @Test
    void safeModeBlocksOnlyRiskyFeatures() throws Exception {
        load("{\"safe_mode\": true, \"vein_miner\": true, \"auto_smelt\": true}");
        assertFalse(FeatureRegistry.isEnabled("vein_miner"));
        assertTrue(FeatureRegistry.isEnabled("auto_smelt"));
        // The count is 2 although vein_miner reads as off, so getEnabledCount counts the saved
        // flags, not safe mode's result.
        assertEquals(2, FeatureRegistry.getEnabledCount());
        FeatureRegistry.setUserSafeMode(false);
        // Turning safe mode off brings vein_miner back without reloading.
        assertTrue(FeatureRegistry.isEnabled("vein_miner"));
    }
}
