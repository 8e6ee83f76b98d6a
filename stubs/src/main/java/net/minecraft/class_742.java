// Stand-in for Minecraft's client/network/AbstractClientPlayerEntity: a player as the client sees it, with its cape texture (null: none).
package net.minecraft;

public abstract class class_742 extends class_1657 {
    public class_2960 capeTexture;

    protected class_742(class_638 world) { super(world); }
}
