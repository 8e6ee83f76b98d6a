// Stand-in for Minecraft's client/input/KeyInput: a key press (GLFW key code, scancode, modifier bits).
package net.minecraft;

public record class_11908(int comp_4795, int scancode, int modifiers) {}
