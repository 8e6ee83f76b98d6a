/*
 * Reads and writes feature toggles and per-feature settings as one pretty-printed JSON object in
 * the loader's config directory. The object holds a top-level safe_mode flag, one boolean per
 * feature id, and an optional settings object keyed first by feature id and then by setting key.
 * load writes into the live Feature objects returned by FeatureRegistry.getAll, so the registry
 * must be initialised first. When there is no file, load calls save instead, so the current
 * in-memory values become the file.
 */
package com.eldavel.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConfigManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("UV/Config");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class loads.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("ultimate_vanilla.json");

    private ConfigManager() {
    }

    public static void load() {
        // Writes the current in-memory state, normally the defaults, so the user gets a complete
        // file to edit.
        if (!Files.exists(CONFIG_PATH)) {
            LOGGER.info("No config found, creating default at {}", CONFIG_PATH);
            save();
            return;
        }
        try {
            String content = Files.readString(CONFIG_PATH);
            JsonObject root = JsonParser.parseString(content).getAsJsonObject();

            // Keys missing from the file leave the current value untouched, so a feature
            // registered after the file was written keeps its default.
            if (root.has("safe_mode")) {
                FeatureRegistry.setUserSafeMode(root.get("safe_mode").getAsBoolean());
            }

            for (Feature feature : FeatureRegistry.getAll()) {
                if (root.has(feature.id())) {
                    feature.setEnabled(root.get(feature.id()).getAsBoolean());
                }
            }

            // Load settings
            if (root.has("settings")) {
                JsonObject settingsRoot = root.getAsJsonObject("settings");
                for (Feature feature : FeatureRegistry.getAll()) {
                    if (settingsRoot.has(feature.id())) {
                        JsonObject featSettings = settingsRoot.getAsJsonObject(feature.id());
                        for (Setting setting : feature.getSettings()) {
                            if (featSettings.has(setting.key())) {
                                switch (setting.type()) {
                                    case BOOLEAN -> feature.setSettingValue(setting.key(),
                                            featSettings.get(setting.key()).getAsBoolean());
                                    case INT -> feature.setSettingValue(setting.key(),
                                            featSettings.get(setting.key()).getAsInt());
                                    // An ENUM value is stored as the index of the chosen option,
                                    // so it is read as an int, just like INT.
                                    case ENUM -> feature.setSettingValue(setting.key(),
                                            featSettings.get(setting.key()).getAsInt());
                                }
                            }
                        }
                    }
                }
            }

            LOGGER.info("Config loaded ({} features)", FeatureRegistry.getAll().size());
        } catch (Exception e) {
            LOGGER.error("Failed to load config, using defaults", e);
        }
    }

    public static void save() {
        try {
            JsonObject root = new JsonObject();
            root.addProperty("safe_mode", FeatureRegistry.isUserSafeMode());

            JsonObject settingsRoot = new JsonObject();

            for (Feature feature : FeatureRegistry.getAll()) {
                // Every registered feature gets a top-level boolean, whether or not it has
                // settings.
                root.addProperty(feature.id(), feature.isEnabled());

                // Save settings for this feature
                if (!feature.getSettings().isEmpty()) {
                    JsonObject featSettings = new JsonObject();
                    for (Setting setting : feature.getSettings()) {
                        Object val = feature.getSettingValue(setting.key());
                        switch (setting.type()) {
                            // The casts rely on getSettingValue returning a Boolean for BOOLEAN
                            // and a Number for INT or ENUM. A ClassCastException is not caught by
                            // the IOException handler and reaches the caller.
                            case BOOLEAN -> featSettings.addProperty(setting.key(), (Boolean) val);
                            case INT, ENUM -> featSettings.addProperty(setting.key(), (Number) val);
                        }
                    }
                    settingsRoot.add(feature.id(), featSettings);
                }
            }

            // When no feature has settings, the settings key is left out entirely.
            if (settingsRoot.size() > 0) {
                root.add("settings", settingsRoot);
            }

            // Replaces the whole file. A write failure is only logged.
            Files.writeString(CONFIG_PATH, GSON.toJson(root));
        } catch (IOException e) {
            LOGGER.error("Failed to save config", e);
        }
    }

    public static Path getConfigPath() {
        return CONFIG_PATH;
    }
}
