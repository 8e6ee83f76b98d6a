// Stand-in for Minecraft's client/render/Camera: the view the field of view is computed for.
package net.minecraft;

public class class_4184 {}
