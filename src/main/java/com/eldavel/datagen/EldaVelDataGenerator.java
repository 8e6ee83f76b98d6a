/*
 * Fabric data-generation entrypoint: it creates a single pack and registers EldaVelRecipeProvider
 * on it, so that provider's recipes are written into the pack.
 */
package com.eldavel.datagen;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Data generator for mod-provided recipes.
 */
public class EldaVelDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator generator) {
		var pack = generator.createPack();
		pack.addProvider(EldaVelRecipeProvider::new);
	}
}
