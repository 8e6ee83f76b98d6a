// Stand-in for Minecraft's SlotActionType: how a menu slot was clicked (only PICKUP is played here).
package net.minecraft;

public enum class_1713 {
    field_7790
}
