/*
 * Wraps the stream returned by class_10289.getRecipesFor in a filter that drops a recipe only when
 * its id's method_12836 equals UVConstants.MOD_ID and FeatureRegistry reports its method_12832 as
 * disabled. Stream filters are lazy, so FeatureRegistry is asked as the caller consumes the
 * stream, not when getRecipesFor returns.
 */
package com.eldavel.mixin;

import com.eldavel.UVConstants;
import com.eldavel.config.FeatureRegistry;

import java.util.stream.Stream;

import net.minecraft.class_10289;
import net.minecraft.class_2960;
import net.minecraft.class_8786;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Filters recipes from the recipe map stream so that only enabled UV recipes are ever returned.
 */
@Mixin(class_10289.class)
public class RecipeMapMixin {

    @Inject(method = "getRecipesFor", at = @At("RETURN"), cancellable = true)
    private void onGetRecipesFor(CallbackInfoReturnable<Stream<class_8786<?>>> cir) {
        cir.setReturnValue(
            cir.getReturnValue().filter(RecipeMapMixin::isRecipeAllowed)
        );
    }

    /**
     * Same test as RecipeManagerMixin.isRecipeAllowed. Keep the two identical, or recipes from the
     * map and from the manager will disagree.
     */
    private static boolean isRecipeAllowed(class_8786<?> holder) {
        class_2960 id = holder.comp_1932().method_29177();
        if (!id.method_12836().equals(UVConstants.MOD_ID)) return true;
        return FeatureRegistry.isRecipeEnabled(id.method_12832());
    }
}
