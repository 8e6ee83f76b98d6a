/*
 * A right click in a container screen swaps a hovered wearable stack into its armour slot, when
 * "quick_armor_swap" is on and the open menu is a class_1723. The stack's equippable component
 * must allow it and target a slot of type class_1304.class_1305.field_6178. The swap is sent as up
 * to three class_1713.field_7790 clicks with button 0 through mc.field_1761. These click the
 * source slot, then the armour slot, then the source slot again if the cursor still holds
 * something.
 */
package com.eldavel.mixin.client;

import com.eldavel.config.FeatureRegistry;

import net.minecraft.class_10192;
import net.minecraft.class_11909;
import net.minecraft.class_1304;
import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_465;
import net.minecraft.class_9334;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_465.class)
public class QuickArmorSwapMixin {

    @Shadow protected class_1735 field_2787;

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(class_11909 event, boolean doubleClick, CallbackInfoReturnable<Boolean> cir) {
        // Only the right button is handled. Any other click passes through unchanged.
        if (event.method_74245() != GLFW.GLFW_MOUSE_BUTTON_RIGHT) return;
        if (!FeatureRegistry.isEnabled("quick_armor_swap")) return;

        class_310 mc = class_310.method_1551();
        // Without mc.field_1724 or mc.field_1761 there is nothing to send clicks through.
        if (mc.field_1724 == null || mc.field_1761 == null) return;
        // The hovered slot must exist and report method_7681 true.
        if (field_2787 == null || !field_2787.method_7681()) return;
        if (!(mc.field_1724.field_7512 instanceof class_1723)) return;

        // Menu slots 5 to 8 are never used as a source, so right clicks there keep their normal
        // behaviour.
        if (field_2787.field_7874 >= 5 && field_2787.field_7874 <= 8) return;

        class_1799 stack = field_2787.method_7677();
        class_10192 equippable =
            stack.method_58694(class_9334.field_54196);
        if (equippable == null) return;
        // A stack without the component, or whose comp_3213 flag is false, is left to normal
        // handling.
        if (!equippable.comp_3213()) return;

        class_1304 equipSlot = equippable.comp_3174();
        if (equipSlot.method_5925() != class_1304.class_1305.field_6178) return;

        // For method_5927 indices 0 to 3 this gives menu slots 8 down to 5, the same range
        // excluded as a source above.
        int armorSlot = 8 - equipSlot.method_5927();

        mc.field_1761.method_2906(
            mc.field_1724.field_7512.field_7763,
            field_2787.field_7874,
            0,
            class_1713.field_7790,
            mc.field_1724
        );
        mc.field_1761.method_2906(
            mc.field_1724.field_7512.field_7763,
            armorSlot,
            0,
            class_1713.field_7790,
            mc.field_1724
        );
        // If the cursor (method_34255) still holds a stack after the second click, a third click
        // on the source slot puts it there. If the cursor is empty, that click is skipped.
        if (!mc.field_1724.field_7512.method_34255().method_7960()) {
            mc.field_1761.method_2906(
                mc.field_1724.field_7512.field_7763,
                field_2787.field_7874,
                0,
                class_1713.field_7790,
                mc.field_1724
            );
        }
        // Returning true marks the click handled, so the screen's own mouseClicked does not act on
        // it too.
        cir.setReturnValue(true);
    }
}
