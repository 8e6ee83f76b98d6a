/*
 * When the armored_elytra flag is on, this extends class_1706's createResult after it returns.
 * Slot 0 must hold a stack whose equippable slot is class_1304.field_6174 and slot 1 must hold
 * class_1802.field_8833. Those inputs produce a copy of slot 0 marked with ARMORED_ELYTRA, an
 * optional custom name, a lore line and a cost of 3. AnvilMenuAccessor supplies the typed name and
 * the cost holder, and slot 2 receives the result.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;
import com.eldavel.registry.ModRegistries;

import java.util.List;

import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3544;
import net.minecraft.class_3902;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilMenuMixin {

    @Inject(method = "createResult", at = @At("RETURN"))
    private void onCreateResult(CallbackInfo ci) {
        if (!FeatureRegistry.isEnabled("armored_elytra")) return;

        class_1706 anvil = (class_1706) (Object) this;
        AnvilMenuAccessor accessor = (AnvilMenuAccessor) anvil;
        class_1799 chestplate = anvil.method_7611(0).method_7677();
        class_1799 elytra = anvil.method_7611(1).method_7677();

        // Both slots must be non-empty for the recipe to trigger
        if (chestplate.method_7960() || elytra.method_7960()) return;

        // Second slot must be elytra, first must not be
        if (!elytra.method_31574(class_1802.field_8833)) return;
        if (chestplate.method_31574(class_1802.field_8833)) return;

        // First slot must be a chestplate
        class_10192 equippable = chestplate.method_58694(class_9334.field_54196);
        // A stack with no equippable component is rejected as well, so only items that declare
        // that exact slot qualify.
        if (equippable == null || equippable.comp_3174() != class_1304.field_6174) return;

        // Don't create a result if the chestplate is already armored
        if (chestplate.method_57826(ModRegistries.ARMORED_ELYTRA)) return;

        // Working on a copy leaves the stack in slot 0 untouched, and the result keeps all of its
        // other components.
        class_1799 result = chestplate.method_7972();
        // The marker carries no data. Its presence alone is what the earlier has-component check
        // tests, so an armored result placed back into slot 0 produces nothing.
        result.method_57379(ModRegistries.ARMORED_ELYTRA, class_3902.field_17274);

        // Handle custom name from renaming
        String itemName = accessor.getItemName();
        // The name is applied only when it is non-blank and differs from the stack's current
        // display name. This way an unchanged name field does not store the default name as a
        // custom one.
        if (itemName != null && !class_3544.method_57181(itemName) && !itemName.equals(chestplate.method_7964().getString())) {
            result.method_57379(class_9334.field_49631, class_2561.method_43470(itemName));
        }

        // Add lore line
        result.method_57379(class_9334.field_49632, new class_9290(
            List.of(class_2561.method_43471("item.ultimate_vanilla.armored_elytra.lore"))
        ));

        // Set XP cost
        accessor.getCost().method_17404(3);

        // Because this runs at RETURN, it overwrites whatever the original logic put into the
        // result slot for these inputs.
        anvil.method_7611(2).method_7673(result);
    }
}
