// Stand-in for Minecraft's ButtonClickC2SPacket: the client pressed button buttonId of its open menu syncId.
package net.minecraft;

public record class_2811(int syncId, int buttonId) {
}
