/*
 * Exposes class_1706's cost holder and its nullable itemName field so that AnvilMenuMixin can read
 * the typed name and set the XP cost.
 */
package com.eldavel.mixin;

import net.minecraft.class_1706;
import net.minecraft.class_3915;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1706.class)
public interface AnvilMenuAccessor {
    @Accessor("cost")
    class_3915 getCost();

    @Accessor("itemName")
    @Nullable String getItemName();
}
