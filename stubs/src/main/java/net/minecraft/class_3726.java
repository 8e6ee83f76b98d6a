// Stand-in for Minecraft's ShapeContext: who asks for a shape; no entity-specific shapes here.
package net.minecraft;

public interface class_3726 {}
