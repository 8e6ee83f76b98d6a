// Stand-in for Minecraft's MinecraftServer: worlds, players and recipes; loads recipes at start and reload, ticks, handles menu packets.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1703;
import net.minecraft.class_1863;
import net.minecraft.class_2811;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3300;
import net.minecraft.class_3324;
import org.slf4j.LoggerFactory;

public class MinecraftServer {
    private final List<class_3218> worlds = new ArrayList<>();
    private final class_3324 playerManager = new class_3324();
    private final class_1863 recipeManager = new class_1863();
    private final class_3300 resourceManager = new class_3300(MinecraftServer.class.getClassLoader());

    // Starting loads the data packs (here the classpath's data/ folders) and makes the overworld if no world was added.
    public void start() {
        recipeManager.reload(resourceManager);
        if (worlds.isEmpty()) worlds.add(new class_3218(this));
        LoggerFactory.getLogger("MinecraftServer").info("Done: {} recipes, {} worlds", recipeManager.method_8126().size(), worlds.size());
    }

    // The /reload command: the data is read again.
    public void reloadResources() { recipeManager.reload(resourceManager); }

    public void addWorld(class_3218 world) { worlds.add(world); }

    public Iterable<class_3218> method_3738() { return worlds; }

    public class_3324 method_3760() { return playerManager; }

    public class_1863 method_3772() { return recipeManager; }

    public void method_3748(BooleanSupplier shouldKeepTicking) {
        for (class_3218 world : worlds) world.method_18765(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    // The play network handler: a button click goes to the player's open menu if the ids match, then changes are synced.
    public void handleClientPacket(class_3222 player, Object packet) {
        class_1703 menu = player.field_7512;
        if (packet instanceof class_2811 click && menu.field_7763 == click.syncId() && !player.method_7325() && menu.method_7604(player, click.buttonId())) menu.method_7623();
    }
}
