// Stand-in for Minecraft's client/MinecraftClient: holds the player, world, screen and options; turns key/mouse events into input; ticks and renders.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class class_310 {
    private static class_310 instance;

    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_757 gameRenderer = new class_757(this);
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public class_636 field_1761;
    public class_239 field_1765;
    private class_634 networkHandler;
    private class_642 serverEntry;
    /** The window's scaled (GUI) size: 854x480 at GUI scale 2. */
    public int scaledWidth = 427, scaledHeight = 240;
    public double mouseX, mouseY;
    /** The in-game HUD's action-bar message and chat lines. */
    public class_2561 overlayMessage;
    public final java.util.List<class_2561> chat = new java.util.ArrayList<>();

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance != null ? instance : new class_310(); }

    public void method_1507(class_437 screen) {
        if (screen == null && field_1687 == null) screen = new class_442();
        field_1755 = screen;
        if (screen != null) {
            class_304.unpressAll();
            screen.method_25423(this, scaledWidth, scaledHeight);
        }
    }

    public class_642 method_1558() { return serverEntry; }
    public class_634 method_1562() { return networkHandler; }

    /** Joins a world as the network handler's player; serverEntry is null for singleplayer. Fires JOIN. */
    public void joinWorld(class_638 world, class_746 player, class_634 handler, class_642 serverEntry) {
        field_1687 = world;
        field_1724 = player;
        networkHandler = handler;
        this.serverEntry = serverEntry;
        field_1761 = new class_636(this, handler);
        field_1755 = null;
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, handler, this);
    }

    /** Leaves the world: DISCONNECT with the entry still set, then back to the title screen. */
    public void disconnect() {
        if (networkHandler != null) ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        field_1687 = null;
        field_1724 = null;
        field_1761 = null;
        field_1765 = null;
        networkHandler = null;
        serverEntry = null;
        method_1507(null);
    }

    /** The window's key callback: keys go to the open screen, else to the key bindings (a press is counted). */
    public void onKey(int key, boolean press, int modifiers) {
        if (field_1755 != null) {
            if (press) field_1755.method_25404(new class_11908(key, 0, modifiers));
            else class_304.setKeyPressed(key, false);
            return;
        }
        class_304.setKeyPressed(key, press);
        if (press) class_304.onKeyPressed(key);
    }

    public void onChar(int codepoint, int modifiers) {
        if (field_1755 != null) field_1755.method_25400(new class_11905(codepoint, modifiers));
    }

    public void onMouseButton(double x, double y, int button, int modifiers) {
        mouseX = x; mouseY = y;
        if (field_1755 != null) field_1755.method_25402(new class_11909(x, y, button, modifiers), false);
    }

    public void onScroll(double x, double y, double horizontal, double vertical) {
        mouseX = x; mouseY = y;
        if (field_1755 != null) field_1755.method_25401(x, y, horizontal, vertical);
    }

    /** One client tick: the game's own key handling, the world's entities (the player), then END_CLIENT_TICK. */
    public void tick() {
        handleInputEvents();
        if (field_1687 != null && field_1724 != null) field_1724.method_5773();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    private void handleInputEvents() {
        while (field_1690.inventoryKey.method_1436()) {
            if (field_1724 != null) method_1507(new class_490(field_1724));
        }
    }

    /** The client start: the title screen, then a singleplayer world on an integrated server for a tick and a frame, then leave. */
    public void start() {
        org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger("MinecraftClient");
        method_1507(null);
        log.info("Title screen drew {} ops", render(1f).ops.size());
        net.minecraft.server.MinecraftServer server = new net.minecraft.server.MinecraftServer();
        server.start();
        class_3222 serverPlayer = new class_3222(server.method_3738().iterator().next(), "Player");
        server.method_3760().method_14571().add(serverPlayer);
        class_638 world = new class_638();
        joinWorld(world, new class_746(this, world), new class_634(server, serverPlayer), null);
        tick();
        log.info("In game, HUD drew {}", render(1f).texts());
        disconnect();
    }

    public class_332 render(float tickProgress) { return gameRenderer.render(b -> tickProgress); }
}
