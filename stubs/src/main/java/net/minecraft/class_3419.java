// Stand-in for Minecraft's SoundCategory: the volume group a sound plays in.
package net.minecraft;

public enum class_3419 { field_15250, field_15247, field_15245, field_15251, field_15254, field_15248 }
