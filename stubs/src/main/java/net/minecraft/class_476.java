// Stand-in for Minecraft's client/gui/screen/ingame/GenericContainerScreen: a chest's screen, as tall as its rows.
package net.minecraft;

public class class_476 extends class_465<class_1707> {
    public class_476(class_1707 handler, class_1661 inventory, class_2561 title) {
        super(handler, title);
        field_2779 = 114 + (handler.field_7761.size() - 36) / 9 * 18;
    }
}
