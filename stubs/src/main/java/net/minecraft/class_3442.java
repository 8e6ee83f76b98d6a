// Stand-in for Minecraft's ServerStatHandler: the server player's stat values.
package net.minecraft;

public class class_3442 extends class_3469 {}
