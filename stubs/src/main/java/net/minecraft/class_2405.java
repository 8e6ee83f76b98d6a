// Stand-in for Minecraft's DataProvider: one datagen output producer.
package net.minecraft;

import java.util.concurrent.CompletableFuture;

public interface class_2405 {
    // The game's run(DataWriter): here each provider writes its files itself.
    CompletableFuture<?> run();

    String method_10321();
}
