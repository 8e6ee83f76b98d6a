// Stand-in for Minecraft's EntityAttribute: an attribute with its default value.
package net.minecraft;

public record class_1320(String id, double defaultValue) {}
