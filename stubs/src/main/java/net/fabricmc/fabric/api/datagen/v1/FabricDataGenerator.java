// Stand-in for Fabric API's FabricDataGenerator: packs of providers, run once every entry point added its own.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.class_2405;
import net.minecraft.class_7225;

public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;
    private final List<class_2405> providers = new ArrayList<>();

    // outputDir gets data/<modid>/...; the providers see the lookup over the static registries.
    public FabricDataGenerator(Path outputDir, String modId) {
        this.output = new FabricDataOutput(modId, outputDir);
        this.registries = CompletableFuture.completedFuture(class_7225.class_7874.ofStatic());
    }

    public Pack createPack() { return new Pack(); }

    // As the game's DataGenerator.run: every provider of every pack, in order.
    public void run() { for (class_2405 provider : providers) provider.run().join(); }

    public final class Pack {
        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registries);
            providers.add(provider);
            return provider;
        }
    }

    @FunctionalInterface
    public interface RegistryDependentFactory<T extends class_2405> {
        T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
    }
}
