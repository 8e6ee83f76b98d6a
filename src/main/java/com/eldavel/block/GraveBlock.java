/*
 * Defines a tombstone-shaped block whose block entity holds a dead player's items and the id of a
 * floating label. When the owner uses the block on the server, every stored stack goes back to
 * them: items whose slot belongs to group field_6178 are equipped into empty slots, and the rest
 * are inserted or dropped. The list is then cleared, the label removed and the block deleted.
 * Breaking the block on the server drops whatever is still stored at the breaking player and
 * removes the label before the normal break logic runs.
 */
package com.eldavel.block;

import com.mojang.serialization.MapCodec;
import com.eldavel.block.entity.GraveBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Grave block — placed on death to store the player's items.
 * Right-clicking by the owner retrieves items and removes the grave.
 */
@SuppressWarnings("null")
public class GraveBlock extends class_2237 {

    /**
     * method_54094 builds the codec from the properties constructor, and method_53969 returns this
     * single instance.
     */
    private static final MapCodec<GraveBlock> CODEC = method_54094(GraveBlock::new);

    public GraveBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GraveBlockEntity(pos, state);
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        // Rendered with its block model
        return class_2464.field_11458;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // Tombstone shape — short base, upright stone on top
        return GRAVE_SHAPE;
    }

    /**
     * A union of two boxes in sixteenths of a block: a full-width base 4 high spanning z 5 to 11,
     * and an upright stone from x 2 to 14, y 4 to 16, z 6 to 10. The stone is therefore 12 wide
     * and 4 deep on a 6-deep base.
     */
    private static final class_265 GRAVE_SHAPE = class_259.method_1084(
            // Base
            method_9541(0, 0, 5, 16, 4, 11),
            // Tombstone upper
            method_9541(2, 4, 6, 14, 16, 10)
    );

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Without a GraveBlockEntity at pos, the interaction is passed on with field_5811 and
        // nothing changes.
        class_2586 be = level.method_8321(pos);
        if (!(be instanceof GraveBlockEntity grave)) {
            return class_1269.field_5811;
        }

        // The client returns field_5812 at once, so only the server runs the ownership check and
        // moves items.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }

        // Only the owner can retrieve items
        if (!grave.getOwner().equals(player.method_5667())) {
            // Anyone else gets this message and field_5814, and the grave keeps all its items.
            player.method_7353(class_2561.method_43470("This is not your grave!"), true);
            return class_1269.field_5814;
        }

        // Give items back to player
        boolean gaveItems = false;
        for (class_1799 stack : grave.getItems()) {
            if (!stack.method_7960()) {
                gaveItems = true;
                class_1304 slot = player.method_32326(stack);
                // A stack is equipped only when its slot from method_32326 is in group field_6178
                // and that slot is empty. A filled slot falls through to the inventory path, so
                // worn items are never displaced.
                if (slot.method_5925() == class_1304.class_1305.field_6178) {
                    class_1799 current = player.method_6118(slot);
                    if (current.method_7960()) {
                        player.method_5673(slot, stack);
                        continue;
                    }
                }
                // Try to add to inventory; drop whatever doesn't fit
                if (!player.method_31548().method_7394(stack)) {
                    player.method_7328(stack, false);
                }
            }
        }
        // The list is cleared and the entity marked changed with method_5431 before the block
        // goes, so no stack stays stored to be handed out a second time.
        grave.getItems().clear();

        // Remove display entity
        grave.removeDisplayEntity();
        grave.method_5431();

        // Remove the grave block
        level.method_8651(pos, false, player);

        // An empty grave is still removed, just without this message.
        if (gaveItems) {
            player.method_7353(class_2561.method_43470("Retrieved your items!"), true);
        }

        return class_1269.field_5812;
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // Only a server level runs this cleanup. Unlike the use handler, this path does not
        // compare the player with the owner, and the super call runs in every case.
        if (level instanceof class_3218) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof GraveBlockEntity grave) {
                grave.removeDisplayEntity();
                // Drop remaining items
                for (class_1799 stack : grave.getItems()) {
                    if (!stack.method_7960()) {
                        player.method_7328(stack, false);
                    }
                }
                grave.getItems().clear();
            }
        }
        return super.method_9576(level, pos, state, player);
    }
}
