// Stand-in for Fabric Loader's Knot launcher: runs the mod's entry points as Fabric does, then starts the stand-in game.
package net.fabricmc.loader.impl.knot;

import com.terraformersmc.modmenu.ModMenu;
import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public final class Knot {
    private static boolean mainDone, clientDone;

    private Knot() {}

    /** {@code server} | {@code client [modmenu]} | {@code datagen <outdir>}. */
    public static void main(String[] args) {
        String mode = args.length > 0 ? args[0] : "";
        switch (mode) {
            case "server" -> {
                startMain();
                new MinecraftServer().start();
            }
            case "client" -> {
                startClient();
                class_310 client = new class_310();
                client.start();
                // On request, Mod Menu's Configure button over the title screen, and what its screen draws.
                if (args.length > 1 && args[1].equals("modmenu")) {
                    ModMenu.openConfigScreen(FabricLoader.getInstance().getModId());
                    System.out.println(client.field_1755.getClass().getSimpleName() + ": " + client.render(1f).texts());
                }
            }
            case "datagen" -> runDatagen(Path.of(args.length > 1 ? args[1] : "run/datagen"));
            default -> {
                System.err.println("usage: Knot server | client [modmenu] | datagen <outdir>");
                System.exit(2);
            }
        }
    }

    /** Runs every "main" entry point, once per JVM. */
    public static synchronized void startMain() {
        if (mainDone) return;
        if (!MixinAgent.active) System.err.println("[Knot] WARNING: started without -javaagent: no mixin applies");
        mainDone = true;
        for (ModInitializer m : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) m.onInitialize();
    }

    /** Runs the "main" then every "client" entry point, once per JVM; client mixins need side CLIENT. */
    public static synchronized void startClient() {
        if (!"CLIENT".equals(KnotMixinService.side()))
            throw new IllegalStateException("the client start needs -D" + KnotMixinService.SIDE_PROPERTY + "=CLIENT");
        startMain();
        if (clientDone) return;
        clientDone = true;
        for (ClientModInitializer c : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) c.onInitializeClient();
    }

    /** Runs "main", then the "fabric-datagen" entry points, writing the providers' output under {@code out}. */
    public static void runDatagen(Path out) {
        startMain();
        // As Fabric's datagen: one generator for the mod, run after every entry point added its providers.
        FabricLoader loader = FabricLoader.getInstance();
        FabricDataGenerator generator = new FabricDataGenerator(out, loader.getModId());
        for (DataGeneratorEntrypoint d : loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class))
            d.onInitializeDataGenerator(generator);
        generator.run();
    }
}
