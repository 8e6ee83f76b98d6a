// Stand-in for Minecraft's ServerPlayerInteractionManager: the server player's block break, block use and item use, with Fabric's events.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.*;

public class class_3225 {
    protected final class_3222 player;

    public class_3225(class_3222 player) { this.player = player; }

    // Block break (the game's tryBreakBlock): BEFORE may cancel; the block is removed, the tool wears (postMine), playerDestroy drops
    // its loot with the tool as it was, then AFTER.
    public boolean method_14266(class_2338 pos) {
        class_1937 world = player.method_73183();
        class_2680 state = world.method_8320(pos);
        class_2586 be = world.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, be)) return false;
        class_2248 block = state.method_26204();
        class_2680 broken = block.method_9576(world, pos, state, player);
        boolean removed = world.method_8650(pos, false);
        if (!player.method_68878()) {
            class_1799 tool = player.method_6047(), used = tool.method_7972();
            tool.method_7952(world, broken, pos, player);
            if (removed) block.method_9556(world, player, pos, broken, be, used);
        }
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, broken, be);
        return true;
    }

    // Item use: Fabric's UseItemCallback, then the item's own use.
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        class_1269 result = UseItemCallback.EVENT.invoker().interact(player, world, hand);
        return result != class_1269.field_5811 ? result : stack.method_7909().method_7836(world, player, hand);
    }

    // Block use: Fabric's UseBlockCallback; then, unless sneaking with something in hand, the block's own use
    // (main hand); then the held item's use on the block, which a player who may not change blocks doesn't get.
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        boolean holding = !player.method_6047().method_7960() || !player.method_6079().method_7960();
        if (hand == class_1268.field_5808 && !(player.method_21823() && holding)) {
            result = state.method_26204().method_55766(state, world, pos, player, hit);
            if (result.method_23665()) return result;
        }
        return stack.method_7960() || !player.method_7294() ? class_1269.field_5811 : stack.method_7909().method_7884(new class_1838(world, player, hand, stack, hit));
    }
}
