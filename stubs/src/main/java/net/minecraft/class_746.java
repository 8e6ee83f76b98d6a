// Stand-in for Minecraft's client/network/ClientPlayerEntity: the local player; its movement input is read from the keys each AI step.
package net.minecraft;

public class class_746 extends class_742 {
    public final class_310 client;
    public class_744 field_3913;

    public class_746(class_310 client, class_638 world) {
        super(world);
        this.client = client;
        this.field_3913 = new class_743(client.field_1690);
    }

    // As the game's client player: an overlay message goes to the HUD's action bar, others to chat.
    @Override public void method_7353(class_2561 message, boolean overlay) {
        super.method_7353(message, overlay);
        if (overlay) client.overlayMessage = message; else client.chat.add(message);
    }

    @Override public void method_6007() {
        field_3913.method_3129();
        super.method_6007();
    }
}
