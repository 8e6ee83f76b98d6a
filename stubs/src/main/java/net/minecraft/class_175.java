// Stand-in for Minecraft's AdvancementCriterion: a recipe unlock trigger (inventory_changed for an item or "#tag").
package net.minecraft;

public record class_175(String trigger, String items) {
}
