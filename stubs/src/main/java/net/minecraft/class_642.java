// Stand-in for Minecraft's client/network/ServerInfo: the multiplayer server entry the client joined (null in singleplayer).
package net.minecraft;

public record class_642(String name, String address) {}
