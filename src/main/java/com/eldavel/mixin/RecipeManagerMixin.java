/*
 * Hides disabled recipes of this mod from class_1863 at three points: the collection from
 * getRecipes, the single result from byKey, and the stored field_54638 rebuilt after apply. All
 * three use isRecipeAllowed, which passes any recipe whose id's method_12836 differs from
 * UVConstants.MOD_ID and asks FeatureRegistry about method_12832 for the rest. The stored map is
 * filtered only when apply runs. A flag change made afterwards shows up through the two
 * return-value hooks, but field_54638 keeps the old filtering until the next apply.
 */
package com.eldavel.mixin;

import com.eldavel.UVConstants;
import com.eldavel.config.FeatureRegistry;

import java.util.Collection;
import java.util.Optional;

import net.minecraft.class_10289;
import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_8786;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1863.class)
public class RecipeManagerMixin {

    @Shadow private class_10289 field_54638;

    // Filter disabled recipes from the returned collection
    @Inject(method = "getRecipes", at = @At("RETURN"), cancellable = true)
    private void onGetRecipes(CallbackInfoReturnable<Collection<class_8786<?>>> cir) {
        // Stream.toList yields an unmodifiable list, so callers get the filtered copy in place of
        // the original collection.
        cir.setReturnValue(
            cir.getReturnValue().stream()
                .filter(RecipeManagerMixin::isRecipeAllowed)
                .toList()
        );
    }

    // Filter recipe lookups by key so disabled recipes cannot be retrieved by ID
    @Inject(method = "byKey", at = @At("RETURN"), cancellable = true)
    private void onByKey(CallbackInfoReturnable<Optional<class_8786<?>>> cir) {
        Optional<class_8786<?>> result = cir.getReturnValue();
        // An empty result is left as it is. A disabled recipe becomes Optional.empty, so a lookup
        // by id acts as if the recipe were absent.
        if (result.isPresent() && !isRecipeAllowed(result.get())) {
            cir.setReturnValue(Optional.empty());
        }
    }

    // Also filter the internal recipe map after apply() so the stream path is clean too
    @Inject(method = "apply", at = @At("TAIL"))
    private void onApply(class_10289 map, class_3300 resourceManager, class_3695 profiler, CallbackInfo ci) {
        // Runs at TAIL so that it sees the map apply just stored. The recipes are read back from
        // it, filtered, and a new class_10289 built by method_64700 replaces the field.
        this.field_54638 = class_10289.method_64700(
            this.field_54638.method_64695().stream()
                .filter(RecipeManagerMixin::isRecipeAllowed)
                .toList()
        );
    }

    @Unique
    private static boolean isRecipeAllowed(class_8786<?> holder) {
        // For example, an id whose method_12836 equals MOD_ID and whose method_12832 is p is kept
        // only when isRecipeEnabled(p) is true. Any other method_12836 value is always kept.
        class_2960 id = holder.comp_1932().method_29177();
        if (!id.method_12836().equals(UVConstants.MOD_ID)) return true;
        return FeatureRegistry.isRecipeEnabled(id.method_12832());
    }
}
