// Stand-in for Minecraft's Enchantment: only the value type of enchantment registry keys/entries here.
package net.minecraft;

public final class class_1887 {}
