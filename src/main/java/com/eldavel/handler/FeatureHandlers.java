/*
 * Hooks gameplay features into Fabric server events: init registers listeners for player copy on
 * respawn, living-entity death, block break (BEFORE and AFTER), block use, item use and a custom
 * elytra check, then calls ElevatorHandler.register. Each listener asks FeatureRegistry whether
 * its feature is on at the moment the event fires, so a feature takes effect as soon as its flag
 * changes. Block-use handlers run as a chain in a fixed order, and the first one whose result is
 * not class_1269.field_5811 ends it. The BEFORE break listener may take over the whole break,
 * using the UV_ACTIVE_BREAK thread-local flag against re-entry, and then runs tree capitator and
 * vein miner itself; otherwise the AFTER listener runs them. The two flood-fill searches keep
 * their visited positions in static sets that are cleared before each search.
 */
package com.eldavel.handler;

import com.eldavel.EldaVelMod;
import com.eldavel.config.Feature;
import com.eldavel.config.FeatureRegistry;
import com.eldavel.registry.ModRegistries;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1420;
import net.minecraft.class_1510;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2428;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_3988;
import net.minecraft.class_5556;

public final class FeatureHandlers {

    private FeatureHandlers() {}

    /**
     * Set by the first init call, so later calls return at once; without it each extra call would
     * register every listener again and, for example, drop the dragon's extra item twice.
     */
    private static boolean initialized = false;

    public static void init() {
        if (initialized) return;
        initialized = true;

        // Death event handlers
        registerDeathDrops();
        // A second, separate AFTER_DEATH listener; it and the one from registerDeathDrops each
        // filter for their own entities.
        registerVillagerDeathMessages();

        // Block break handlers
        registerBlockBreakHandlers();

        // Block use handlers
        registerUseBlockHandlers();

        // Item use handlers
        registerUseItemHandlers();

        // Player respawn handlers
        registerPlayerRespawn();

        // Elytra handler
        registerArmoredElytra();

        // Elevator
        ElevatorHandler.register();
    }

    // ── Player Respawn (keepInventory / keepExperience) ──
    private static void registerPlayerRespawn() {
        // The alive argument is never read, so the copying below happens whenever Fabric copies a
        // player, whatever the value of that flag.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            if (FeatureRegistry.isEnabled("keep_inventory")) {
                // Under keep_inventory the new player's method_31548() object is filled from the
                // old player's through method_7377.
                newPlayer.method_31548().method_7377(oldPlayer.method_31548());
            }
            if (FeatureRegistry.isEnabled("keep_experience")) {
                // The three fields are copied as a group; field_7520 and field_7495 are the same
                // fields that handleXpBottling checks before it takes experience.
                newPlayer.field_7520 = oldPlayer.field_7520;
                newPlayer.field_7495 = oldPlayer.field_7495;
                newPlayer.field_7510 = oldPlayer.field_7510;
            }
        });
    }

    // ── Death Drops (dragon elytra, bat membranes, more mob heads) ──
    private static void registerDeathDrops() {
        // One listener serves three features; each helper checks its own flag, so with all flags
        // off it only pays for three lookups.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // The pattern both skips deaths in non-server worlds and binds serverWorld, which the
            // helpers need for dropping items.
            if (!(entity.method_73183() instanceof class_3218 serverWorld)) return;

            handleDragonDropsElytra(serverWorld, entity);
            handleBatMembranes(serverWorld, entity);
            handleMoreMobHeads(serverWorld, entity);
        });
    }

    // ── Villager Death Messages ──
    private static void registerVillagerDeathMessages() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (!FeatureRegistry.isEnabled("villager_death_messages")) return;
            // The type check comes before the world check, so deaths of other entities exit
            // without touching the world.
            if (entity instanceof class_3988) {
                if (!(entity.method_73183() instanceof class_3218 serverWorld)) return;
                // Broadcast a death message
                serverWorld.method_8503().method_3760()
                    .method_43514(class_2561.method_43469("death.attack.generic",
                        entity.method_5476()), false);
            }
        });
    }

    // ── Block Break Handlers ──
    private static void registerBlockBreakHandlers() {
        // Pre (BEFORE): handle early-return features + auto smelt / direct inventory
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // Returning true lets the vanilla break go ahead unchanged; only server worlds are
            // handled.
            if (!(world instanceof class_3218 serverWorld)) return true;
            // Players for whom method_68878() holds are left to vanilla; the cauldron and bottling
            // handlers use the same test to skip using up items.
            if (player.method_68878()) {
                return true;
            }

            // While this listener's own method_8651 call is running on this thread, a nested call
            // to it steps aside instead of processing the same break again.
            if (UV_ACTIVE_BREAK.get()) return true;

            boolean directInv = FeatureRegistry.isEnabled("direct_inventory");
            boolean autoSmelt = FeatureRegistry.isEnabled("auto_smelt");
            class_1799 tool = player.method_6047();

            // With both features off the break stays fully vanilla, and the AFTER listener later
            // runs tree capitator and vein miner.
            if (!directInv && !autoSmelt) {
                return true;
            }

            // Auto smelt only applies when the held tool is in the required item tag
            boolean useAutoSmelt = autoSmelt && tool.method_31573(class_3489.field_42614);

            // Get the block's loot drops and check if we should smelt/direct
            List<class_1799> drops = class_2248.method_9609(
                state, serverWorld, pos, blockEntity, player, tool);

            // Nothing to redirect, so vanilla handles the break, including its own experience and
            // tool wear.
            if (drops.isEmpty()) return true;

            // Build the final item list
            List<class_1799> finalDrops = new ArrayList<>();
            for (class_1799 drop : drops) {
                // A drop keeps its own stack unless smelting replaces it.
                class_1799 processed = drop;

                if (useAutoSmelt) {
                    // getSmeltedResult returns null for items it has no mapping for, and those
                    // drops pass through. Wear is one point per smelted stack, not per item: two
                    // smelted stacks of 3 items each cost 2 points, not 6.
                    class_1799 smelted = getSmeltedResult(drop);
                    if (smelted != null) {
                        processed = smelted;
                        // Damage the tool for each smelted drop
                        tool.method_7970(1, player, class_1304.field_6173);
                    }
                }

                finalDrops.add(processed.method_7972());
            }

            // Break the block without vanilla drops
            UV_ACTIVE_BREAK.set(true);
            try {
                serverWorld.method_8651(pos, false, player);
            } finally {
                UV_ACTIVE_BREAK.set(false);
            }
            // The block's experience and the tool's wear, which the cancelled vanilla break would
            // have given.
            state.method_26180(serverWorld, pos, tool, true);
            // These two calls use the state and tool captured before the removal, so they still
            // refer to the block that was just broken.
            tool.method_7952(serverWorld, state, pos, player);

            // Give items
            if (directInv) {
                // With direct_inventory each final stack goes to method_7398 on the player's
                // method_31548() object, one call per stack; nothing is spawned in the world.
                for (class_1799 drop : finalDrops) {
                    player.method_31548().method_7398(drop);
                }
            } else {
                // Drop items in world
                for (class_1799 drop : finalDrops) {
                    // Without direct_inventory the processed stacks, smelted ones included, are
                    // dropped at the broken block's position.
                    class_2248.method_9577(serverWorld, pos, drop);
                }
            }

            // Returning false cancels the rest of the vanilla break, because the block is already
            // gone and its drops are handled. In Fabric the AFTER listener below then does not run
            // for this break, so tree capitator and vein miner are run here.
            handleTreeCapitator(serverWorld, player, pos, state);
            // Both expansions run before the false return, so a takeover break triggers them once
            // and the AFTER listener never sees it.
            handleVeinMiner(serverWorld, player, pos, state);
            return false;
        });

        // Post (AFTER): handle tree capitator and vein miner (these need to run after block breaks)
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // This listener handles every break the BEFORE listener let through: both features
            // off, a method_68878() player, an empty drop list or the re-entry guard.
            if (!(level instanceof class_3218 serverLevel)) return;

            handleTreeCapitator(serverLevel, player, pos, state);
            handleVeinMiner(serverLevel, player, pos, state);
        });
    }

    private static void registerUseBlockHandlers() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // On the client every use is passed on with field_5811, the same "not handled" value
            // each handler below returns, so only the server acts.
            if (world.method_8608()) {
                return class_1269.field_5811;
            }
            class_2338 pos = hitResult.method_17777();
            class_2680 state = world.method_8320(pos);
            // Handlers are tried in this order and the first result other than field_5811 is
            // returned. Cauldron needs held powder and sitting needs an empty main hand, so those
            // two never both match one click; handleMonsterNoteBlocks returns field_5811 on every
            // path, so the chain falls through it.
            class_1269 result = handleRightClickHarvest(player, world, pos, state);
            if (result != class_1269.field_5811) {
                return result;
            }
            result = handleCauldronConcrete(player, world, pos, state);
            if (result != class_1269.field_5811) {
                return result;
            }
            result = handleSitOnStairs(player, world, pos, state);
            if (result != class_1269.field_5811) {
                return result;
            }
            result = handleMonsterNoteBlocks(player, world, pos, state);
            if (result != class_1269.field_5811) {
                return result;
            }
            return class_1269.field_5811;
        });
    }

    private static void registerUseItemHandlers() {
        // Only one item-use feature exists, and client-side uses are passed on just as for block
        // use.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (world.method_8608()) {
                return class_1269.field_5811;
            }
            return handleXpBottling(player, world, hand);
        });
    }

    // ── Tree Capitator ──
    private static final Set<class_2338> CAPITATOR_VISITED = new HashSet<>();

    /**
     * Needs the feature flag, the sneaking test and a log in tag class_3481.field_15475 at the
     * broken position, plus an axe in tag class_3489.field_42612 when require_axe is set; each
     * check that fails logs its reason and returns.
     */
    private static void handleTreeCapitator(class_3218 level, class_1657 player,
                                            class_2338 pos, class_2680 state) {
        boolean enabled = FeatureRegistry.isEnabled("tree_capitator");
        EldaVelMod.LOGGER.info("TreeCapitator: enabled={}, sneaking={}, isLog={}, pos={}",
            enabled, player.method_21823(), state.method_26164(class_3481.field_15475), pos);

        if (!enabled) {
            EldaVelMod.LOGGER.info("TreeCapitator: DISABLED by config, skipping");
            return;
        }
        if (!player.method_21823()) {
            EldaVelMod.LOGGER.info("TreeCapitator: not sneaking, skipping");
            return;
        }
        if (!state.method_26164(class_3481.field_15475)) {
            EldaVelMod.LOGGER.info("TreeCapitator: not a log, skipping");
            return;
        }

        Feature feature = FeatureRegistry.get("tree_capitator");
        // Falls back to 128 logs and no axe requirement when no Feature is registered. The casts
        // unbox the setting values, so max_logs must hold an Integer and require_axe a Boolean, or
        // a ClassCastException is thrown here.
        int maxLogs = feature != null ? (int) feature.getSettingValue("max_logs") : 128;
        boolean requireAxe = feature != null && (boolean) feature.getSettingValue("require_axe");

        if (requireAxe && !player.method_6047().method_31573(class_3489.field_42612)) {
            EldaVelMod.LOGGER.info("TreeCapitator: axe required but not holding one, skipping");
            return;
        }

        EldaVelMod.LOGGER.info("TreeCapitator: ACTIVATING, maxLogs={}, requireAxe={}", maxLogs, requireAxe);

        // Without the clear, positions from an earlier tree would count as already visited and be
        // skipped in this one.
        CAPITATOR_VISITED.clear();
        List<class_2338> logs = findConnectedLogs(level, pos, maxLogs);
        EldaVelMod.LOGGER.info("TreeCapitator: found {} connected logs", logs.size());

        for (class_2338 logPos : logs) {
            // The origin is already broken by the vanilla break or the BEFORE listener, so it is
            // not broken or dropped again.
            if (logPos.equals(pos)) continue;
            // The state is read before the break because afterwards the position no longer holds
            // the log. These extra logs are always dropped in the world with the held tool,
            // whatever direct_inventory and auto_smelt say.
            class_2680 logState = level.method_8320(logPos);
            level.method_8651(logPos, false, player);
            for (class_1799 drop : class_2248.method_9609(logState, level, logPos,
                    level.method_8321(logPos), player, player.method_6047())) {
                class_2248.method_9577(level, logPos, drop);
            }
        }
    }

    /**
     * Breadth-first search from start over the neighbours given by class_2350.values(), taking
     * only positions in the log tag. A neighbour is marked visited when queued, so each position
     * is queued at most once. The limit counts the start: with max 128 at most 128 positions come
     * back, so at most 127 extra logs break. With max 0 or below the loop never runs and the list
     * is empty; queued positions left when the limit is reached are dropped.
     */
    private static List<class_2338> findConnectedLogs(class_3218 level,
                                                                    class_2338 start, int max) {
        List<class_2338> result = new ArrayList<>();
        Queue<class_2338> queue = new ArrayDeque<>();
        queue.add(start);
        CAPITATOR_VISITED.add(start);

        while (!queue.isEmpty() && result.size() < max) {
            class_2338 current = queue.poll();
            result.add(current);
            for (class_2350 dir : class_2350.values()) {
                class_2338 neighbor = current.method_10093(dir);
                if (!CAPITATOR_VISITED.contains(neighbor)) {
                    class_2680 neighborState = level.method_8320(neighbor);
                    if (neighborState.method_26164(class_3481.field_15475)) {
                        CAPITATOR_VISITED.add(neighbor);
                        queue.add(neighbor);
                    }
                }
            }
        }
        return result;
    }

    // ── Vein Miner ──
    private static final Set<class_2338> VEINMINER_VISITED = new HashSet<>();

    private static void handleVeinMiner(class_3218 level, class_1657 player,
                                        class_2338 pos, class_2680 state) {
        // No tool or block tag is checked here, so any non-log block matching the target is
        // expanded, for example stone broken while sneaking.
        if (!FeatureRegistry.isEnabled("vein_miner")) {
            EldaVelMod.LOGGER.info("VeinMiner: DISABLED by config");
            return;
        }
        if (!player.method_21823()) {
            EldaVelMod.LOGGER.info("VeinMiner: not sneaking, skipping");
            return;
        }
        // Logs are left to the tree capitator. Both handlers run together, from the AFTER listener
        // or from the BEFORE listener when it takes over the break, so this keeps a log break from
        // being expanded twice.
        if (state.method_26164(class_3481.field_15475)) {
            EldaVelMod.LOGGER.info("VeinMiner: skipping log block (use tree_capitator for trees)");
            return;
        }

        Feature feature = FeatureRegistry.get("vein_miner");
        // Defaults to 64 blocks, start included, when no Feature is registered; like max_logs, the
        // setting must hold an Integer.
        int maxBlocks = feature != null ? (int) feature.getSettingValue("max_blocks") : 64;
        // Smelting follows the same rule as in the BEFORE listener: auto_smelt on and the held
        // tool in tag class_3489.field_42614.
        boolean useAutoSmelt = FeatureRegistry.isEnabled("auto_smelt")
            && player.method_6047().method_31573(class_3489.field_42614);

        VEINMINER_VISITED.clear();
        // The target is the broken state's method_26204() object, and findConnectedOres compares
        // neighbours to it with ==.
        List<class_2338> ores = findConnectedOres(level, pos, state.method_26204(), maxBlocks);
        EldaVelMod.LOGGER.info("VeinMiner: found {} connected blocks of type {} (autoSmelt={})",
            ores.size(), state.method_26204(), useAutoSmelt);

        for (class_2338 orePos : ores) {
            // The origin was broken by the caller and is not handled again.
            if (orePos.equals(pos)) continue;

            // Drops are computed while the position still holds the block, with a null block
            // entity, and then replaced one by one by their smelted result where getSmeltedResult
            // has one.
            if (useAutoSmelt) {
                class_2680 oreState = level.method_8320(orePos);
                List<class_1799> drops = class_2248.method_9609(oreState, level, orePos,
                    null, player, player.method_6047());
                level.method_8651(orePos, false, player);
                for (class_1799 drop : drops) {
                    class_1799 smelted = getSmeltedResult(drop);
                    class_2248.method_9577(level, orePos, smelted != null ? smelted : drop);
                }
            } else {
                // The state is read first so drops can still be computed from it after the block
                // is gone.
                class_2680 oreState = level.method_8320(orePos);
                level.method_8651(orePos, false, player);
                for (class_1799 drop : class_2248.method_9609(oreState, level, orePos,
                        level.method_8321(orePos), player, player.method_6047())) {
                    class_2248.method_9577(level, orePos, drop);
                }
            }
        }
    }

    /**
     * Same breadth-first search and limit as findConnectedLogs; only the match test differs,
     * comparing a neighbour's method_26204() with targetBlock by identity.
     */
    private static List<class_2338> findConnectedOres(class_3218 level,
                                                                    class_2338 start,
                                                                    class_2248 targetBlock,
                                                                    int max) {
        List<class_2338> result = new ArrayList<>();
        Queue<class_2338> queue = new ArrayDeque<>();
        queue.add(start);
        VEINMINER_VISITED.add(start);

        while (!queue.isEmpty() && result.size() < max) {
            class_2338 current = queue.poll();
            result.add(current);
            for (class_2350 dir : class_2350.values()) {
                class_2338 neighbor = current.method_10093(dir);
                if (!VEINMINER_VISITED.contains(neighbor)) {
                    class_2680 neighborState = level.method_8320(neighbor);
                    if (neighborState.method_26204() == targetBlock) {
                        VEINMINER_VISITED.add(neighbor);
                        queue.add(neighbor);
                    }
                }
            }
        }
        return result;
    }

    // ── Auto Smelt Result Mapping ──
    private static class_1799 getSmeltedResult(class_1799 input) {
        if (input.method_31574(class_1802.field_8599)
            || input.method_31574(class_1802.field_33400))
            return new class_1799(class_1802.field_8620, input.method_7947());
        if (input.method_31574(class_1802.field_8775)
            || input.method_31574(class_1802.field_33402))
            return new class_1799(class_1802.field_8695, input.method_7947());
        if (input.method_31574(class_1802.field_27018)
            || input.method_31574(class_1802.field_33401))
            return new class_1799(class_1802.field_27022, input.method_7947());
        if (input.method_31574(class_1802.field_22019))
            return new class_1799(class_1802.field_22021, input.method_7947());
        if (input.method_31574(class_1802.field_20391))
            return new class_1799(class_1802.field_20389, input.method_7947());
        if (input.method_31574(class_1802.field_8696))
            return new class_1799(class_1802.field_8621, input.method_7947());
        if (input.method_31574(class_1802.field_8328))
            return new class_1799(class_1802.field_8729, input.method_7947());
        if (input.method_31574(class_1802.field_8858))
            return new class_1799(class_1802.field_8280, input.method_7947());
        if (input.method_31574(class_1802.field_20412))
            return new class_1799(class_1802.field_20391, input.method_7947());
        if (input.method_31574(class_1802.field_17520))
            return new class_1799(class_1802.field_8408, input.method_7947());
        if (input.method_31574(class_1802.field_8726))
            return new class_1799(class_1802.field_8544, input.method_7947());
        if (input.method_31574(class_1802.field_8046))
            return new class_1799(class_1802.field_8176, input.method_7947());
        if (input.method_31574(class_1802.field_8389))
            return new class_1799(class_1802.field_8261, input.method_7947());
        if (input.method_31574(class_1802.field_8748))
            return new class_1799(class_1802.field_8347, input.method_7947());
        if (input.method_31574(class_1802.field_8504))
            return new class_1799(class_1802.field_8752, input.method_7947());
        if (input.method_31574(class_1802.field_8567))
            return new class_1799(class_1802.field_8512, input.method_7947());
        if (input.method_31574(class_1802.field_17532))
            return new class_1799(class_1802.field_8551, input.method_7947());
        return null;
    }

    // ── Right Click Harvest ──
    private static class_1269 handleRightClickHarvest(class_1657 player,
                                                      class_1937 world,
                                                      class_2338 pos,
                                                      class_2680 state) {
        // Sneaking players are passed on, so a sneaking click reaches vanilla and the later
        // handlers.
        if (!FeatureRegistry.isEnabled("right_click_harvest")) return class_1269.field_5811;
        if (player.method_21823()) return class_1269.field_5811;
        // The callback runs before the game's game-mode checks, so a player who may not change
        // blocks (adventure, spectator) is left to them.
        if (!player.method_7294()) return class_1269.field_5811;

        class_2248 block = state.method_26204();
        // Only blocks of type class_2302 whose method_9825(state) holds are harvested; every other
        // block passes.
        if (block instanceof class_2302 crop) {
            if (!crop.method_9825(state)) return class_1269.field_5811;

            // Harvest the crop
            List<class_1799> drops = class_2248.method_9609(state, (class_3218) world,
                pos, null, player, class_1799.field_8037);

            // Break the block
            world.method_8651(pos, false, player);

            // Drop items
            for (class_1799 drop : drops) {
                class_2248.method_9577(world, pos, drop);
            }

            // Auto replant
            if (FeatureRegistry.isEnabled("auto_replant")) {
                // Replanting puts back the block's method_9564() state, not the harvested state,
                // and only when at least one drop passes isSeedFor; the drops themselves are all
                // placed.
                boolean hasSeed = drops.stream().anyMatch(stack -> isSeedFor(stack, block));
                if (hasSeed) {
                    world.method_8652(pos, state.method_26204().method_9564(), 3);
                }
            }

            // A result other than field_5811 stops the use chain in the callback.
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    // ── Cauldron + Concrete ──
    private static class_1269 handleCauldronConcrete(class_1657 player,
                                                  class_1937 world,
                                                  class_2338 pos,
                                                  class_2680 state) {
        if (!FeatureRegistry.isEnabled("cauldron_concrete")) return class_1269.field_5811;
        // As for harvesting: only players who may change blocks.
        if (!player.method_7294()) return class_1269.field_5811;
        // Only class_5556 blocks whose class_2741.field_12513 property is above zero take part.
        if (!(state.method_26204() instanceof class_5556)) return class_1269.field_5811;
        int waterLevel = state.method_11654(class_2741.field_12513);
        if (waterLevel <= 0) return class_1269.field_5811;

        class_1799 held = player.method_6047();
        if (held.method_7960()) return class_1269.field_5811;

        // Map concrete powder to concrete
        class_2248 concreteBlock = getConcreteFromPowder(held.method_7909());
        // An empty hand or an item with no concrete mapping passes the click on.
        if (concreteBlock == null) return class_1269.field_5811;

        // Consume concrete powder
        if (!player.method_68878()) {
            // One powder item is used per click unless method_68878() holds; the concrete is given
            // either way.
            held.method_7934(1);
        }

        // Give concrete
        class_1799 concreteStack = new class_1799(concreteBlock);
        // When method_7394 returns false the stack is dropped at method_10084() of the cauldron
        // position instead.
        if (!player.method_31548().method_7394(concreteStack)) {
            class_2248.method_9577(world, pos.method_10084(), concreteStack);
        }

        // Decrease cauldron level
        world.method_8501(pos, waterLevel > 1 ? state.method_11657(class_2741.field_12513, waterLevel - 1) : class_2246.field_10593.method_9564());
        world.method_20290(1009, pos, 0); // Play cauldron sound

        return class_1269.field_5812;
    }

    /**
     * Sixteen item-to-block pairs compared by identity; any other item gives null, which
     * handleCauldronConcrete treats as "not powder".
     */
    private static class_2248 getConcreteFromPowder(class_1792 item) {
        if (item == class_1802.field_8582) return class_2246.field_10107;
        if (item == class_1802.field_8487) return class_2246.field_10210;
        if (item == class_1802.field_8336) return class_2246.field_10585;
        if (item == class_1802.field_8764) return class_2246.field_10242;
        if (item == class_1802.field_8205) return class_2246.field_10542;
        if (item == class_1802.field_8418) return class_2246.field_10421;
        if (item == class_1802.field_8222) return class_2246.field_10434;
        if (item == class_1802.field_8818) return class_2246.field_10038;
        if (item == class_1802.field_8558) return class_2246.field_10172;
        if (item == class_1802.field_8593) return class_2246.field_10308;
        if (item == class_1802.field_8690) return class_2246.field_10206;
        if (item == class_1802.field_8164) return class_2246.field_10011;
        if (item == class_1802.field_8437) return class_2246.field_10439;
        if (item == class_1802.field_8198) return class_2246.field_10367;
        if (item == class_1802.field_8757) return class_2246.field_10058;
        if (item == class_1802.field_8516) return class_2246.field_10458;
        return null;
    }

    // ── XP Bottling ──
    private static class_1269 handleXpBottling(class_1657 player,
                                                 class_1937 world,
                                                 class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        // The held stack is read from the hand passed by the callback, so either hand can bottle
        // experience.
        if (!FeatureRegistry.isEnabled("xp_bottling")) return class_1269.field_5811;

        // Check if player has enough experience (7 points, at least one level) and holding a bottle
        if (player instanceof class_3222 serverPlayer) {
            if (!held.method_31574(class_1802.field_8469)) return class_1269.field_5811; // glass bottle
            // For a player without method_68878(), both thresholds must hold: field_7495 of 10
            // with field_7520 of 0 is refused, while field_7495 of 7 with field_7520 of 1 is
            // accepted.
            if (serverPlayer.field_7495 < 7 && !player.method_68878()) return class_1269.field_5811;
            if (serverPlayer.field_7520 < 1 && !player.method_68878()) return class_1269.field_5811;

            // Consume bottle and take the experience
            if (!player.method_68878()) {
                // A method_68878() player gets a bottle without losing the empty bottle or any
                // experience.
                held.method_7934(1);
                player.method_6122(hand, held);
                serverPlayer.method_7255(-7);
            }

            // Give a bottle o' enchanting
            class_1799 xpBottle = new class_1799(class_1802.field_8287);
            // If method_7394 returns false the bottle is dropped at the player's method_24515()
            // position.
            if (!player.method_31548().method_7394(xpBottle)) {
                class_2248.method_9577(world, player.method_24515(), xpBottle);
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    // ── Sit on Stairs ──
    private static class_1269 handleSitOnStairs(class_1657 player,
                                                 class_1937 world,
                                                 class_2338 pos,
                                                 class_2680 state) {
        if (!FeatureRegistry.isEnabled("sit_on_stairs")) return class_1269.field_5811;
        if (!player.method_6047().method_7960()) return class_1269.field_5811; // must have empty hand
        if (player.method_21823()) return class_1269.field_5811; // can't sneak
        if (player.method_5765()) return class_1269.field_5811; // already riding

        // Check if it's a stair or slab
        boolean isStair = state.method_26164(class_3481.field_15459);
        boolean isSlab = state.method_26164(class_3481.field_15469);
        if (!isStair && !isSlab) return class_1269.field_5811;

        // The client was already filtered out in the callback, so the seat is only created in
        // server worlds.
        if (world instanceof class_3218 serverWorld) {
            // Create a sit entity and mount the player
            // The seat is placed at the block's horizontal centre and at the block's own y.
            SitEntity seat = new SitEntity(serverWorld, pos);
            // The seat is added to the world first and the player mounted onto it after; SitEntity
            // removes itself once it has no riders.
            serverWorld.method_8649(seat);
            player.method_5804(seat);
        }
        return class_1269.field_5812;
    }

    // ── Monster Note Blocks ──
    private static class_1269 handleMonsterNoteBlocks(class_1657 player,
                                                   class_1937 world,
                                                   class_2338 pos,
                                                   class_2680 state) {
        if (!FeatureRegistry.isEnabled("monster_note_blocks")) return class_1269.field_5811;
        // The check needs no held item and no sneaking, so any click on a class_2428 block that
        // reaches this handler scares mobs.
        if (!(state.method_26204() instanceof class_2428)) return class_1269.field_5811;

        if (world instanceof class_3218 serverWorld) {
            // Scare nearby hostiles
            class_238 area = new class_238(pos).method_1014(20.0);
            long gameTime = world.method_75260();
            class_243 center = class_243.method_24953(pos);
            // The predicate accepts every class_1588 in the box, so all of them are affected.
            for (class_1588 mob : serverWorld.method_8390(
                    class_1588.class, area, m -> true)) {
                mob.method_5980(null);
                mob.method_6015(null);
                // Set flee vector away from note block
                class_243 away = mob.method_73189().method_1020(center).method_1029();
                mob.method_18800(away.field_1352, 0.4, away.field_1350);
                mob.field_6037 = true;

                // Track scared state for AI goal override
                ScaredMobTracker.setScared(mob.method_5667(), gameTime, 100); // 5 seconds of fleeing
            }
            return class_1269.field_5811; // don't block vanilla note block sound
        }
        return class_1269.field_5811;
    }

    // ── Dragon Drops Elytra ──
    private static void handleDragonDropsElytra(class_3218 world, class_1309 entity) {
        if (!FeatureRegistry.isEnabled("dragon_drops_elytra")) return;
        // One extra stack is dropped per class_1510 death, on top of its normal drops.
        if (entity instanceof class_1510) {
            entity.method_5775(world, new class_1799(class_1802.field_8833));
        }
    }

    // ── Bat Membranes ──
    private static void handleBatMembranes(class_3218 world, class_1309 entity) {
        if (!FeatureRegistry.isEnabled("bat_membranes")) return;
        // Each class_1420 death drops one extra stack when the feature is on.
        if (entity instanceof class_1420) {
            entity.method_5775(world, new class_1799(class_1802.field_8614));
        }
    }

    // ── More Mob Heads ──
    private static void handleMoreMobHeads(class_3218 world, class_1309 entity) {
        if (!FeatureRegistry.isEnabled("more_mob_heads")) return;
        Feature feature = FeatureRegistry.get("more_mob_heads");
        // The chance defaults to 10 when no Feature is registered. The roll is made before the
        // entity type is checked, so with the feature on every death uses one roll; with chance 10
        // the head drops when the roll is below 10.
        int chance = feature != null ? (int) feature.getSettingValue("drop_chance") : 10;
        if (world.field_9229.method_43048(100) < chance) {
            class_1799 head = getMobHead(entity);
            if (head != null) {
                entity.method_5775(world, head);
            }
        }
    }

    /**
     * Seven entity types are checked, and two of them give the same item; any other type gives
     * null and no head.
     */
    private static class_1799 getMobHead(class_1309 entity) {
        if (entity.method_5864() == class_1299.field_6051) return new class_1799(class_1802.field_8470);
        if (entity.method_5864() == class_1299.field_6137) return new class_1799(class_1802.field_8398);
        if (entity.method_5864() == class_1299.field_6076) return new class_1799(class_1802.field_8791);
        if (entity.method_5864() == class_1299.field_6046) return new class_1799(class_1802.field_8681);
        if (entity.method_5864() == class_1299.field_22281) return new class_1799(class_1802.field_41304);
        if (entity.method_5864() == class_1299.field_6050) return new class_1799(class_1802.field_41304);
        if (entity.method_5864() == class_1299.field_6116) return new class_1799(class_1802.field_8712);
        return null;
    }

    private static boolean isSeedFor(class_1799 stack, class_2248 block) {
        // In handleRightClickHarvest the block is always a class_2302, so this first test holds
        // there; the other four items count as seeds for any block.
        if (stack.method_31574(class_1802.field_8317)) return block instanceof class_2302;
        if (stack.method_31574(class_1802.field_8309)) return true;
        if (stack.method_31574(class_1802.field_8179)) return true;
        if (stack.method_31574(class_1802.field_8567)) return true;
        if (stack.method_31574(class_1802.field_8790)) return true;
        return false;
    }

    // ── Armored Elytra Custom Elytra Check ──
    private static void registerArmoredElytra() {
        // The chest stack read from class_1304.field_6174 decides the result; tickElytra is never
        // read, and with the flag off the listener always returns false.
        EntityElytraEvents.CUSTOM.register((entity, tickElytra) -> {
            if (!FeatureRegistry.isEnabled("armored_elytra")) return false;
            class_1799 chest = entity.method_6118(class_1304.field_6174);
            // Check if stack has the armored elytra component
            return chest.method_57826(ModRegistries.ARMORED_ELYTRA);
        });
    }

    // ── Re-entry guard for the block break handler while it breaks the block itself ──
    private static final ThreadLocal<Boolean> UV_ACTIVE_BREAK = ThreadLocal.withInitial(() -> false);

    // ── Simple Sit Entity ──
    private static class SitEntity extends class_1297 {
        /**
         * A seat placed at the block's horizontal centre, given zero velocity so it does not drift
         * after it is added to the world.
         */
        SitEntity(class_3218 world, class_2338 pos) {
            super(class_1299.field_6083, world);
            this.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            this.method_18800(0, 0, 0);
        }
        /**
         * The empty hooks give the seat no data of its own to register, read or write.
         */
        @Override
        protected void method_5693(class_2945.class_9222 builder) {}
        @Override
        protected void method_5749(class_11368 input) {}
        @Override
        protected void method_5652(class_11372 output) {}
        @Override
        public boolean method_5740() { return true; }
        @Override
        public boolean method_5810() { return false; }
        @Override
        public boolean method_31746() { return false; }
        @Override
        public class_1269 method_5664(class_1657 player, class_243 pos, class_1268 hand) { return class_1269.field_5811; }

        /**
         * Damage is always refused, so the seat cannot be destroyed by attacks while it is
         * occupied.
         */
        @Override
        public boolean method_64397(class_3218 level, class_1282 source, float amount) {
            return false;
        }
        /**
         * The tick does nothing but this check; the parent tick is not called.
         */
        @Override
        public void method_5773() {
            // Remove the seat once nobody is riding it
            if (this.method_5685().isEmpty()) {
                this.method_31472();
            }
        }
    }
}
