// Stand-in for Minecraft's StatusEffect: a kind of effect, named by its id.
package net.minecraft;

public record class_1291(String id) {}
