/*
 * Generates recipe data through an anonymous class_2446 whose method_10419 emits every recipe.
 * method_62766 looks up the item registry wrapper once, and each builder chain receives that same
 * items object and the inherited field_53721 as its destination. Fixed one-off recipes are emitted
 * first. Then two lookup tables are walked to turn slabs and stairs back into their blocks.
 * Private helpers wrap the repeated builder chains, and each chain ends in method_36443 with
 * either a literal path or one made from an item's registry name.
 */
package com.eldavel.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2446;
import net.minecraft.class_2447;
import net.minecraft.class_2450;
import net.minecraft.class_2454;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_7871;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8790;

/**
 * Handles all custom crafting JSON generation.
 */
public class EldaVelRecipeProvider extends FabricRecipeProvider {
	/**
	 * Keeps no state of its own; the output and the pending registry lookup go straight to
	 * FabricRecipeProvider.
	 */
	public EldaVelRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
		super(output, registries);
	}

	/**
	 * Builds the recipe generator for one run. The item lookup is taken from registries before the
	 * anonymous instance exists, and the instance captures it, so every helper call below receives
	 * the same items object.
	 */
	@Override
	protected class_2446 method_62766(class_7225.class_7874 registries, class_8790 exporter) {
		class_7871<class_1792> items = registries.method_46762(class_7924.field_41197);

		// The anonymous subclass gets registries and exporter through its superclass constructor.
		// Its two array fields are filled while it is constructed, so both tables are complete
		// before method_10419 reads them.
		return new class_2446(registries, exporter) {
			// Pairs a slab item with the block it turns back into. The slab also supplies the
			// recipe path through getName, so two entries with the same slab would produce the
			// same path.
			private record SlabToBlock(class_1935 slab, class_1935 block) {
			}

			// Same shape as SlabToBlock; the stair item names the recipe path and is the only
			// ingredient.
			private record StairToBlock(class_1935 stair, class_1935 block) {
			}

			// Read only by the slab loop in method_10419, and each entry yields one recipe. Entry
			// order only sets the order in which recipes are emitted. Block items repeat between
			// this table and STAIR_TO_BLOCK, because both tables point at the same blocks.
			private final SlabToBlock[] SLAB_TO_BLOCK = {
				new SlabToBlock(class_1802.field_8320, class_1802.field_8118),
				new SlabToBlock(class_1802.field_8189, class_1802.field_8113),
				new SlabToBlock(class_1802.field_8843, class_1802.field_8191),
				new SlabToBlock(class_1802.field_8224, class_1802.field_8842),
				new SlabToBlock(class_1802.field_8400, class_1802.field_8651),
				new SlabToBlock(class_1802.field_8540, class_1802.field_8404),
				new SlabToBlock(class_1802.field_37516, class_1802.field_37507),
				new SlabToBlock(class_1802.field_42697, class_1802.field_42687),
				new SlabToBlock(class_1802.field_40216, class_1802.field_40213),
				new SlabToBlock(class_1802.field_40217, class_1802.field_40214),
				new SlabToBlock(class_1802.field_21985, class_1802.field_22031),
				new SlabToBlock(class_1802.field_21986, class_1802.field_22032),
				new SlabToBlock(class_1802.field_8595, class_1802.field_20391),
				new SlabToBlock(class_1802.field_8291, class_1802.field_20389),
				new SlabToBlock(class_1802.field_8194, class_1802.field_20412),
				new SlabToBlock(class_1802.field_8369, class_1802.field_20392),
				new SlabToBlock(class_1802.field_8524, class_1802.field_20395),
				new SlabToBlock(class_1802.field_8576, class_1802.field_20396),
				new SlabToBlock(class_1802.field_8312, class_1802.field_20394),
				new SlabToBlock(class_1802.field_8228, class_1802.field_20397),
				new SlabToBlock(class_1802.field_8659, class_1802.field_20401),
				new SlabToBlock(class_1802.field_8569, class_1802.field_20403),
				new SlabToBlock(class_1802.field_8742, class_1802.field_20407),
				new SlabToBlock(class_1802.field_8395, class_1802.field_20411),
				new SlabToBlock(class_1802.field_28873, class_1802.field_29025),
				new SlabToBlock(class_1802.field_28872, class_1802.field_28871),
				new SlabToBlock(class_1802.field_28875, class_1802.field_28859),
				new SlabToBlock(class_1802.field_28874, class_1802.field_28860),
				new SlabToBlock(class_1802.field_46989, class_1802.field_27021),
				new SlabToBlock(class_1802.field_47003, class_1802.field_47002),
				new SlabToBlock(class_1802.field_47007, class_1802.field_47006),
				new SlabToBlock(class_1802.field_8342, class_1802.field_20390),
				new SlabToBlock(class_1802.field_8505, class_1802.field_20398),
				new SlabToBlock(class_1802.field_8522, class_1802.field_20410),
				new SlabToBlock(class_1802.field_37517, class_1802.field_37519),
				new SlabToBlock(class_1802.field_55041, class_1802.field_55039),
				new SlabToBlock(class_1802.field_18888, class_1802.field_20384),
				new SlabToBlock(class_1802.field_8872, class_1802.field_20388),
				new SlabToBlock(class_1802.field_18889, class_1802.field_20385),
				new SlabToBlock(class_1802.field_18886, class_1802.field_20408),
				new SlabToBlock(class_1802.field_8266, class_1802.field_20387),
				new SlabToBlock(class_1802.field_18887, class_1802.field_20409),
				new SlabToBlock(class_1802.field_8202, class_1802.field_20393),
				new SlabToBlock(class_1802.field_8440, class_1802.field_20404),
				new SlabToBlock(class_1802.field_8588, class_1802.field_20405),
				new SlabToBlock(class_1802.field_8459, class_1802.field_20406),
				new SlabToBlock(class_1802.field_8412, class_1802.field_20402),
				new SlabToBlock(class_1802.field_8217, class_1802.field_20386),
				new SlabToBlock(class_1802.field_8282, class_1802.field_20400),
				new SlabToBlock(class_1802.field_23844, class_1802.field_23843),
				new SlabToBlock(class_1802.field_23849, class_1802.field_23848),
				new SlabToBlock(class_1802.field_23838, class_1802.field_23837),
				new SlabToBlock(class_1802.field_27035, class_1802.field_27075),
				new SlabToBlock(class_1802.field_27036, class_1802.field_27076),
				new SlabToBlock(class_1802.field_27037, class_1802.field_27077),
				new SlabToBlock(class_1802.field_27038, class_1802.field_27030),
				new SlabToBlock(class_1802.field_27048, class_1802.field_27042),
				new SlabToBlock(class_1802.field_27049, class_1802.field_27043),
				new SlabToBlock(class_1802.field_27050, class_1802.field_27044),
				new SlabToBlock(class_1802.field_33406, class_1802.field_33404)
			};
			// Independent of SLAB_TO_BLOCK. Some blocks listed there, such as field_20391, have no
			// entry here, so adding a slab entry does not add a stair recipe.
			private final StairToBlock[] STAIR_TO_BLOCK = {
				new StairToBlock(class_1802.field_8212, class_1802.field_8118),
				new StairToBlock(class_1802.field_8122, class_1802.field_8113),
				new StairToBlock(class_1802.field_8130, class_1802.field_8191),
				new StairToBlock(class_1802.field_8311, class_1802.field_8842),
				new StairToBlock(class_1802.field_8445, class_1802.field_8651),
				new StairToBlock(class_1802.field_8658, class_1802.field_8404),
				new StairToBlock(class_1802.field_37526, class_1802.field_37507),
				new StairToBlock(class_1802.field_42700, class_1802.field_42687),
				new StairToBlock(class_1802.field_40219, class_1802.field_40213),
				new StairToBlock(class_1802.field_40220, class_1802.field_40214),
				new StairToBlock(class_1802.field_22006, class_1802.field_22031),
				new StairToBlock(class_1802.field_22007, class_1802.field_22032),
				new StairToBlock(class_1802.field_8310, class_1802.field_20412),
				new StairToBlock(class_1802.field_8275, class_1802.field_20392),
				new StairToBlock(class_1802.field_8481, class_1802.field_20395),
				new StairToBlock(class_1802.field_8890, class_1802.field_20396),
				new StairToBlock(class_1802.field_8608, class_1802.field_20394),
				new StairToBlock(class_1802.field_8319, class_1802.field_20397),
				new StairToBlock(class_1802.field_8860, class_1802.field_20401),
				new StairToBlock(class_1802.field_8650, class_1802.field_20403),
				new StairToBlock(class_1802.field_8526, class_1802.field_20407),
				new StairToBlock(class_1802.field_8316, class_1802.field_20411),
				new StairToBlock(class_1802.field_28867, class_1802.field_29025),
				new StairToBlock(class_1802.field_28868, class_1802.field_28871),
				new StairToBlock(class_1802.field_28870, class_1802.field_28859),
				new StairToBlock(class_1802.field_28869, class_1802.field_28860),
				new StairToBlock(class_1802.field_46999, class_1802.field_27021),
				new StairToBlock(class_1802.field_47004, class_1802.field_47002),
				new StairToBlock(class_1802.field_47008, class_1802.field_47006),
				new StairToBlock(class_1802.field_8663, class_1802.field_20390),
				new StairToBlock(class_1802.field_8444, class_1802.field_20398),
				new StairToBlock(class_1802.field_8302, class_1802.field_20410),
				new StairToBlock(class_1802.field_37522, class_1802.field_37519),
				new StairToBlock(class_1802.field_55040, class_1802.field_55039),
				new StairToBlock(class_1802.field_8443, class_1802.field_20384),
				new StairToBlock(class_1802.field_8166, class_1802.field_20388),
				new StairToBlock(class_1802.field_8456, class_1802.field_20408),
				new StairToBlock(class_1802.field_8641, class_1802.field_20387),
				new StairToBlock(class_1802.field_8644, class_1802.field_20393),
				new StairToBlock(class_1802.field_8386, class_1802.field_20404),
				new StairToBlock(class_1802.field_8673, class_1802.field_20405),
				new StairToBlock(class_1802.field_8854, class_1802.field_20406),
				new StairToBlock(class_1802.field_8499, class_1802.field_20402),
				new StairToBlock(class_1802.field_8430, class_1802.field_20386),
				new StairToBlock(class_1802.field_8152, class_1802.field_20400),
				new StairToBlock(class_1802.field_23845, class_1802.field_23843),
				new StairToBlock(class_1802.field_23832, class_1802.field_23848),
				new StairToBlock(class_1802.field_23839, class_1802.field_23837),
				new StairToBlock(class_1802.field_27031, class_1802.field_27075),
				new StairToBlock(class_1802.field_27032, class_1802.field_27076),
				new StairToBlock(class_1802.field_27033, class_1802.field_27077),
				new StairToBlock(class_1802.field_27034, class_1802.field_27030),
				new StairToBlock(class_1802.field_27045, class_1802.field_27042),
				new StairToBlock(class_1802.field_27046, class_1802.field_27043),
				new StairToBlock(class_1802.field_27047, class_1802.field_27044),
				new StairToBlock(class_1802.field_33405, class_1802.field_33404)
			};

			// Emits every recipe in one pass: single fixed recipes first, then one recipe per
			// entry of each table. Each builder chain ends with method_36443, which takes the
			// destination and the path string that becomes the recipe's name.
			@Override
			public void method_10419() {
				// Both lines turn one input item into one field_8226. Their paths differ, so the
				// two recipes do not share a name.
				offerOneToOne(items, field_53721, class_1802.field_8713, class_1802.field_8226, "coal_to_dye");
				offerOneToOne(items, field_53721, class_1802.field_8665, class_1802.field_8226, "charcoal_to_dye");
				// These two recipes chain: one field_8178 gives nine field_8081, and each of those
				// gives nine field_8426, so one field_8178 unpacks to 81 field_8426 over two
				// crafts.
				offerUnpacking(items, field_53721, class_1802.field_8178, class_1802.field_8081, 9, "unpackable_ice/blue");
				offerUnpacking(items, field_53721, class_1802.field_8081, class_1802.field_8426, 9, "unpackable_ice");
				offerUnpacking(items, field_53721, class_1802.field_8182, class_1802.field_8790, 9, "unpackable_nether_wart");
				// Tag form: any item in class_3489.field_15544 is accepted as the ingredient, and
				// each craft yields four field_8276.
				offerUnpackingTag(items, field_53721, class_3489.field_15544, class_1802.field_8276, 4, "unpackable_wool");

				// --- Blackstone ---
				class_2450.method_62770(items, class_7800.field_40634, class_1802.field_23843)
					.method_10454(class_1802.field_22000).method_10454(class_1802.field_8713)
					.method_10452("uv")
					.method_10442("has_basalt", method_10426(class_1802.field_22000))
					.method_36443(field_53721, path("craftable_blackstone"));

				// --- Redstone: Dropper to Dispenser ---
				class_2450.method_62770(items, class_7800.field_40636, class_1802.field_8357)
					.method_10454(class_1802.field_8878).method_10454(class_1802.field_8102)
					.method_10452("uv")
					.method_10442("has_dropper", method_10426(class_1802.field_8878))
					.method_36443(field_53721, path("dropper_to_dispenser"));

				// --- Coral Blocks ---
				offer4x(items, field_53721, class_1802.field_8628, class_1802.field_8474, "craftable_coral/brain");
				// Every coral line goes through offer4x, so four of the first item give one of the
				// second; only the items and the path suffix change between lines.
				offer4x(items, field_53721, class_1802.field_8452, class_1802.field_8883, "craftable_coral/bubble");
				offer4x(items, field_53721, class_1802.field_8214, class_1802.field_8278, "craftable_coral/fire");
				offer4x(items, field_53721, class_1802.field_8817, class_1802.field_8104, "craftable_coral/horn");
				offer4x(items, field_53721, class_1802.field_8521, class_1802.field_8402, "craftable_coral/tube");

				// --- Gravel ---
				offer4x(items, field_53721, class_1802.field_8145, class_1802.field_8110, "craftable_gravel");

				// --- Name Tags ---
				class_2447.method_10437(items, class_7800.field_40638, class_1802.field_8448)
					.method_10439("S").method_10439("S").method_10439("P")
					.method_10434('S', class_1802.field_8276).method_10434('P', class_1802.field_8407)
					.method_10435("uv")
					.method_10429("has_string", method_10426(class_1802.field_8276))
					.method_36443(field_53721, path("craftable_name_tags"));

				// --- God Apple ---
				class_2447.method_10437(items, class_7800.field_40639, class_1802.field_8367)
					.method_10439("GGG").method_10439("GAG").method_10439("GGG")
					.method_10434('G', class_1802.field_8494).method_10434('A', class_1802.field_8279)
					.method_10435("uv")
					.method_10429("has_gold_block", method_10426(class_1802.field_8494))
					.method_36443(field_53721, path("craftable_god_apples"));

				// --- Chainmail ---
				shapedArmor(items, field_53721, class_1802.field_8283, class_1802.field_8675, "NNN", "N N", "craftable_chainmail/helmet");
				// The three-row pattern "N N", "NNN", "NNN" takes eight material items; the helmet
				// above uses the two-row overload and takes five.
				shapedArmor(items, field_53721, class_1802.field_8873, class_1802.field_8675, "N N", "NNN", "NNN", "craftable_chainmail/chestplate");
				// Seven material items.
				shapedArmor(items, field_53721, class_1802.field_8218, class_1802.field_8675, "NNN", "N N", "N N", "craftable_chainmail/leggings");
				// Two-row overload, four material items.
				shapedArmor(items, field_53721, class_1802.field_8313, class_1802.field_8675, "N N", "N N", "craftable_chainmail/boots");

				// --- Horse Armor ---
				shapedArmor(items, field_53721, class_1802.field_8807, class_1802.field_8477, "N N", "NNN", "N N", "craftable_horse_armor/diamond");
				// All three horse armor lines share the seven-item pattern and differ only in
				// result, material and path.
				shapedArmor(items, field_53721, class_1802.field_8560, class_1802.field_8695, "N N", "NNN", "N N", "craftable_horse_armor/gold");
				shapedArmor(items, field_53721, class_1802.field_8578, class_1802.field_8620, "N N", "NNN", "N N", "craftable_horse_armor/iron");

				// --- Rotten Flesh to Leather ---
				class_2454.method_17802(class_1856.method_8101(class_1802.field_8511), class_7800.field_40642, class_1802.field_8745, 0.1f, 200)
					.method_35917("uv")
					.method_10469("has_rotten_flesh", method_10426(class_1802.field_8511))
					.method_36443(field_53721, path("rotten_flesh_to_leather"));

				// --- Slabs to blocks ---
				for (SlabToBlock pair : SLAB_TO_BLOCK) {
					// The slab is added twice as two separate ingredients with count 1, so two
					// slabs make one block. The path is "slab_to_block/" followed by the slab's
					// name from getName.
					class_2450.method_10448(items, class_7800.field_40634, pair.block(), 1)
						.method_10454(pair.slab()).method_10454(pair.slab())
						.method_10452("uv")
						.method_10442("has_slab", method_10426(pair.slab()))
						.method_36443(field_53721, path("slab_to_block/" + getName(pair.slab())));
				}

				// --- Stairs to blocks ---
				for (StairToBlock pair : STAIR_TO_BLOCK) {
					// A 2x2 grid of the stair item with count 3, so four stairs give three blocks.
					// Unlike the slab loop, this is a shaped class_2447 chain, and its path prefix
					// is "back_to_blocks/".
					class_2447.method_10436(items, class_7800.field_40634, pair.block(), 3)
						.method_10439("SS").method_10439("SS")
						.method_10434('S', pair.stair())
						.method_10435("uv")
						.method_10429("has_stairs", method_10426(pair.stair()))
						.method_36443(field_53721, path("back_to_blocks/" + getName(pair.stair())));
				}
			}

			// Chain for one ingredient and one output, using the count-less method_62770 and
			// category field_40642. The key given to method_10442 is "has_" joined to the string
			// form of input.method_8389(), so it follows how that object prints rather than the
			// path argument.
			private void offerOneToOne(class_7871<class_1792> items, class_8790 out, class_1935 input, class_1935 output, String path) {
				class_2450.method_62770(items, class_7800.field_40642, output)
					.method_10454(input)
					.method_10452("uv")
					.method_10442("has_" + input.method_8389(), method_10426(input))
					.method_36443(out, path(path));
			}

			// Like offerOneToOne, but method_10448 receives count, so one input yields count
			// outputs, and the category is field_40634.
			private void offerUnpacking(class_7871<class_1792> items, class_8790 out, class_1935 input, class_1935 output, int count, String path) {
				class_2450.method_10448(items, class_7800.field_40634, output, count)
					.method_10454(input)
					.method_10452("uv")
					.method_10442("has_" + input.method_8389(), method_10426(input))
					.method_36443(out, path(path));
			}

			// Tag version of offerUnpacking: method_10446 takes the tag as the ingredient and
			// method_10420 builds the second method_10442 argument. The key is "has_" plus the
			// method_12832 text of tag.comp_327(). The category here is field_40642, not
			// field_40634 as in offerUnpacking.
			private void offerUnpackingTag(class_7871<class_1792> items, class_8790 out, class_6862<class_1792> tag, class_1935 output, int count, String path) {
				class_2450.method_10448(items, class_7800.field_40642, output, count)
					.method_10446(tag)
					.method_10452("uv")
					.method_10442("has_" + tag.comp_327().method_12832(), method_10420(tag))
					.method_36443(out, path(path));
			}

			// Adds the same input four separate times to a count-less method_62770 builder, so
			// four inputs give one output; the coral and gravel recipes depend on this ratio.
			private void offer4x(class_7871<class_1792> items, class_8790 out, class_1935 input, class_1935 output, String path) {
				class_2450.method_62770(items, class_7800.field_40634, output)
					.method_10454(input).method_10454(input).method_10454(input).method_10454(input)
					.method_10452("uv")
					.method_10442("has_" + input.method_8389(), method_10426(input))
					.method_36443(out, path(path));
			}

			// Two-row shaped chain: each 'N' in a row maps to material and each space stays empty,
			// so "NNN" over "N N" uses five material items. Both overloads pass the same key
			// "has_material" and the category field_40639.
			private void shapedArmor(class_7871<class_1792> items, class_8790 out, class_1935 result, class_1935 material, String row1, String row2, String path) {
				class_2447.method_10437(items, class_7800.field_40639, result)
					.method_10439(row1).method_10439(row2)
					.method_10434('N', material)
					.method_10435("uv")
					.method_10429("has_material", method_10426(material))
					.method_36443(out, path(path));
			}

			// Differs from the two-row overload only in the extra row3. A caller picks the
			// overload by how many row strings it passes before the path.
			private void shapedArmor(class_7871<class_1792> items, class_8790 out, class_1935 result, class_1935 material, String row1, String row2, String row3, String path) {
				class_2447.method_10437(items, class_7800.field_40639, result)
					.method_10439(row1).method_10439(row2).method_10439(row3)
					.method_10434('N', material)
					.method_10435("uv")
					.method_10429("has_material", method_10426(material))
					.method_36443(out, path(path));
			}

			// Returns its argument unchanged, so each recipe is written under exactly the string
			// the caller built. Inside the helpers the String parameter is also named path, and
			// the call path(path) still resolves to this method because Java keeps method and
			// variable names apart.
			private String path(String path) {
				return path;
			}

			// Looks up item.method_8389() in class_7923.field_41178 through method_10221 and
			// returns the method_12832 text of the resulting class_2960. The loops append this
			// text to a fixed prefix, which gives each table entry its own path.
			private String getName(class_1935 item) {
				class_2960 id = class_7923.field_41178.method_10221(item.method_8389());
				return id.method_12832();
			}
		};
	}

	/**
	 * Returns a fixed string that does not depend on which recipes are generated.
	 */
	@Override
	public String method_10321() {
		return "Ultimate Vanilla Recipes";
	}
}
