// Stand-in for Minecraft's client/util/math/MatrixStack: the pose stack handed to renderers (nothing transforms here).
package net.minecraft;

public class class_4587 {}
