// Stand-in for Minecraft's RecipeInput: the items a recipe lookup is asked about (matching is not rebuilt, so nothing is read from it).
package net.minecraft;

public interface class_9695 {
}
