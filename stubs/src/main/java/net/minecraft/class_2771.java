// Stand-in for Minecraft's SlabType: where a slab sits in its block.
package net.minecraft;

public enum class_2771 { field_12679, field_12681, field_12682 }
