/*
 * When the all_trades_visible flag is on, this takes over class_3988's addOffersFromItemListings
 * for class_1646 instances. Instead of drawing from the listings passed in, it fills an empty
 * offer list with up to two random offers from each of levels 1 to 5 of the profession's table in
 * class_3853.field_17067. onAddOffers decides whether to take over and looks up the table, and
 * addRandomOffers does the drawing with the server level's random source. A call that finds offers
 * already in the list is cancelled, so the full set is built once.
 */
package com.eldavel.mixin;

import com.eldavel.config.FeatureRegistry;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1646;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_3218;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_3988;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3988.class)
public abstract class AllTradesVisibleMixin {

    @Inject(method = "addOffersFromItemListings", at = @At("HEAD"), cancellable = true)
    private void onAddOffers(class_3218 serverLevel, class_1916 givenOffers,
                              class_3853.class_1652[] listings, int slotCount, CallbackInfo ci) {
        if (!FeatureRegistry.isEnabled("all_trades_visible")) return;

        class_3988 self = (class_3988) (Object) this;
        // Any other class_3988 subtype, like a disabled flag on the line before, leaves the
        // original method to run unchanged.
        if (!(self instanceof class_1646 villager)) return;

        // Offers for every level were already added: add nothing more
        class_3850 data = villager.method_7231();
        // The first run, on the still empty list, adds up to two offers per level. Later calls (a
        // level up) find offers there and add nothing, however many the first run produced.
        if (!givenOffers.isEmpty()) {
            ci.cancel();
            return;
        }

        // Cancel and add two offers from every trade level at once
        ci.cancel();

        class_6880<class_3852> holder = data.comp_3521();
        class_5321<class_3852> professionKey = holder.method_40230().orElse(null);
        // The original method is already cancelled at this point, so a missing profession key or
        // table leaves the list empty. A later call then finds the list still empty and tries
        // again.
        if (professionKey == null) return;

        Int2ObjectMap<class_3853.class_1652[]> tradesByProfession = class_3853.field_17067.get(professionKey);
        if (tradesByProfession == null) return;

        // Levels with no listings are skipped, so a table with only levels 1 to 3 filled gives at
        // most 6 offers.
        for (int level = 1; level <= 5; level++) {
            class_3853.class_1652[] levelListings = tradesByProfession.get(level);
            if (levelListings != null) {
                addRandomOffers(serverLevel, villager, givenOffers, levelListings, 2);
            }
        }
    }

    private static void addRandomOffers(class_3218 serverLevel, class_1646 villager,
                                          class_1916 offers, class_3853.class_1652[] listings, int count) {
        // The listings are copied into a mutable list so that each pick can be removed, which
        // keeps picks from repeating.
        List<class_3853.class_1652> list = new ArrayList<>(Arrays.asList(listings));
        int added = 0;
        // A listing that returns null is dropped without counting. When the listings run out
        // first, fewer than count offers are added: with 3 listings of which 2 return null, only 1
        // offer is added.
        while (added < count && !list.isEmpty()) {
            int idx = serverLevel.field_9229.method_43048(list.size());
            class_3853.class_1652 factory = list.remove(idx);
            class_1914 offer = factory.method_7246(serverLevel, villager, villager.method_59922());
            if (offer != null) {
                offers.add(offer);
                added++;
            }
        }
    }
}
