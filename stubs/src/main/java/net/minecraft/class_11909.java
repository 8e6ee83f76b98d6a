// Stand-in for Minecraft's client/gui/Click: a mouse press at a position with its button and modifier bits.
package net.minecraft;

// button() is intermediary method_74245, so that component carries the name.
public record class_11909(double comp_4798, double comp_4799, int method_74245, int comp_4797) {}
