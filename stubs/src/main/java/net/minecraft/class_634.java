// Stand-in for Minecraft's client/network/ClientPlayNetworkHandler: the client's connection to the integrated server; sent packets reach the server's handling.
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.server.MinecraftServer;

public class class_634 implements PacketSender {
    public final MinecraftServer server;
    /** The server-side player this connection plays as. */
    public final class_3222 serverPlayer;

    public class_634(MinecraftServer server, class_3222 serverPlayer) { this.server = server; this.serverPlayer = serverPlayer; }

    /** Sends a play packet (e.g. ButtonClickC2SPacket) to the integrated server, which handles it for this connection's player. */
    public void method_52787(Object packet) {
        server.handleClientPacket(serverPlayer, packet);
    }

    // The server's handling of the slot-click packet: the same click on the server player's open menu, unless it is the very menu the client clicked.
    void sendClickSlot(int syncId, int slotId, int button, class_1713 action, class_1703 clientMenu) {
        class_1703 menu = serverPlayer.field_7512;
        if (menu != clientMenu && menu.field_7763 == syncId) menu.method_7593(slotId, button, action, serverPlayer);
    }
}
