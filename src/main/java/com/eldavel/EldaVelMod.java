package com.eldavel;

import com.eldavel.config.ConfigManager;
import com.eldavel.config.FeatureEnabledCondition;
import com.eldavel.config.FeatureRegistry;
import com.eldavel.handler.FeatureHandlers;
import com.eldavel.registry.ModRegistries;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point for Ultimate Vanilla (Beta).
 */
public class EldaVelMod implements ModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger(UVConstants.MOD_NAME);

    /**
     * Steps run in the order below, with the registry filled before the config loads. The closing
     * log reads FeatureRegistry after all steps, so its counts reflect the loaded config.
     */
    @Override
    public void onInitialize() {
        // Register all features into FeatureRegistry
        FeatureRegistry.init();

        // Register the feature-enabled condition
        FeatureEnabledCondition.register();

        // Load saved config
        ConfigManager.load();

        // Register all feature handlers
        FeatureHandlers.init();

        // Register mod content
        ModRegistries.initialize();

        // The count is passed pre-joined into the third placeholder, e.g. "12/15".
        LOGGER.info("{} v{} loaded. {} features registered.", UVConstants.MOD_NAME, UVConstants.VERSION, FeatureRegistry.getEnabledCount() + "/" + FeatureRegistry.getAll().size());
    }
}
