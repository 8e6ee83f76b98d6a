/*
 * Runs the mod's data generation into a JUnit temporary directory and checks six recipe files it
 * writes against expected JSON. Each pair is compared as parsed Gson trees, so key order and quote
 * style in the written files don't matter.
 */
package com.eldavel.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.eldavel.Uv;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import net.fabricmc.loader.impl.knot.Knot;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The datagen start (issue 2) and the recipe files it writes (issue 4). */
class RecipeDatagenTest {
    @Test
    void datagenWritesEachRecipeInTheGameShapeUnderTheModId(@TempDir Path dir) throws Exception {
        Uv.reset();
        // Output lands under dir. The reads below resolve data/ultimate_vanilla/recipe/<key>.json,
        // so a recipe written under another namespace or folder fails as a missing file.
        Knot.runDatagen(dir);
        // Expected files, in Gson's lenient JSON (single quotes); group "uv" is added to each.
        String shapeless = "type:'minecraft:crafting_shapeless',category:'building',ingredients:";
        Map<String, String> expected = Map.of(
                "slab_to_block/oak_slab", "{" + shapeless + "['minecraft:oak_slab','minecraft:oak_slab'],result:{count:1,id:'minecraft:oak_planks'}}",
                "back_to_blocks/oak_stairs", "{type:'minecraft:crafting_shaped',category:'building',key:{S:'minecraft:oak_stairs'},pattern:['SS','SS'],result:{count:3,id:'minecraft:oak_planks'}}",
                "craftable_coral/brain", "{" + shapeless + "['minecraft:brain_coral_fan','minecraft:brain_coral_fan','minecraft:brain_coral_fan','minecraft:brain_coral_fan'],result:{count:1,id:'minecraft:brain_coral_block'}}",
                "unpackable_ice/blue", "{" + shapeless + "['minecraft:blue_ice'],result:{count:9,id:'minecraft:packed_ice'}}",
                "unpackable_wool", "{type:'minecraft:crafting_shapeless',category:'misc',ingredients:['#minecraft:wool'],result:{count:4,id:'minecraft:string'}}",
                "rotten_flesh_to_leather", "{type:'minecraft:smelting',category:'misc',cookingtime:200,experience:0.1,ingredient:'minecraft:rotten_flesh',result:{count:1,id:'minecraft:leather'}}");
        // Map.of has no fixed iteration order, but every entry is checked. The key also serves as
        // the assertion message, so a failure names the recipe.
        for (Map.Entry<String, String> e : expected.entrySet())
            assertEquals(JsonParser.parseString(e.getValue().replaceFirst("\\{", "{group:'uv',")),
                    JsonParser.parseString(Files.readString(dir.resolve("data/ultimate_vanilla/recipe/" + e.getKey() + ".json"))), e.getKey());
    }
}
