/*
 * Generates a setter for the fixed field of class_1533, used by ItemEntityMixin on its marker.
 */
package com.eldavel.mixin;

import net.minecraft.class_1533;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1533.class)
public interface ItemFrameAccessor {
    @Accessor("fixed")
    void setFixed(boolean fixed);
}
