// Stand-in for Minecraft's client/network/ClientPlayerInteractionManager: slot clicks run on the client's menu, then go to the server.
package net.minecraft;

public class class_636 {
    private final class_634 handler;

    public class_636(class_310 client, class_634 handler) { this.handler = handler; }

    public void method_2906(int syncId, int slotId, int button, class_1713 action, class_1657 player) {
        class_1703 menu = player.field_7512;
        if (menu.field_7763 != syncId) return;
        menu.method_7593(slotId, button, action, player);
        handler.sendClickSlot(syncId, slotId, button, action, menu);
    }
}
