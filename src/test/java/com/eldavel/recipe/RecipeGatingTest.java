package com.eldavel.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eldavel.Uv;
import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3956;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The server's recipe manager: loading with the mod's load condition, and the feature gate. */
class RecipeGatingTest {
    private static final String[] GATED = {"ultimate_vanilla:craftable_gravel", "ultimate_vanilla:slab_to_block/oak_slab", "ultimate_vanilla:unpackable_ice/blue"};
    private class_3218 world;
    private MinecraftServer server;

    @BeforeEach
    void reset() { Uv.reset(); }

    private void start() {
        world = Uv.world();
        server = world.method_8503();
    }

    // Whether the recipe is in getRecipes, by-key lookup and the prepared crafting stream; the three must agree.
    private boolean seen(String id) {
        class_1863 m = server.method_3772();
        class_2960 rid = class_2960.method_60654(id);
        boolean list = m.method_8126().stream().anyMatch(e -> e.comp_1932().method_29177().equals(rid));
        boolean key = m.method_8130(class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("recipe")), rid)).isPresent();
        boolean stream = m.getPreparedRecipes().method_64699(class_3956.field_17545, null, world).anyMatch(e -> e.comp_1932().method_29177().equals(rid));
        assertEquals(list, key, id);
        assertEquals(list, stream, id);
        return list;
    }

    @Test
    void serverLoadsClasspathRecipesThroughLoadConditionsAtStartAndReload() {
        Uv.enable("craftable_gravel");
        start();
        assertTrue(seen("ultimate_vanilla:craftable_gravel")); // written by the build's datagen
        assertFalse(seen("minecraft:uv_conditioned")); // test resource; its condition's feature is off
        Uv.enable("keep_experience");
        assertFalse(seen("minecraft:uv_conditioned")); // conditions are read at load only
        server.reloadResources();
        assertTrue(seen("minecraft:uv_conditioned")); // and minecraft: recipes pass the feature gate
    }

    @Test
    void featureGateHidesRecipesAndApplyFilterHoldsUntilReload() {
        start();
        for (String id : GATED) assertFalse(seen(id));
        Uv.enable("craftable_gravel", "slab_to_block", "unpackable_ice");
        for (String id : GATED) assertFalse(seen(id)); // filtered out at apply
        server.reloadResources();
        for (String id : GATED) assertTrue(seen(id));
        Uv.reset(); // off again: the lookups hide them at once
        for (String id : GATED) assertFalse(seen(id));
    }
}
