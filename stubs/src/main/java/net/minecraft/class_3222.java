// Stand-in for Minecraft's ServerPlayerEntity: a named player on a server world, with stats, its interaction manager and the respawn copy.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225(this);
    private final class_3442 stats = new class_3442();

    public class_3222(class_3218 world, String name) {
        super(world);
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public class_3442 method_14248() { return stats; }

    // Time since rest grows each tick the player is awake.
    @Override public void method_5773() {
        super.method_5773();
        stats.method_15022(this, class_3468.field_15419.method_14956(class_3468.field_15429), 1);
    }

    // Respawn copy: a player alive (e.g. back from the End) keeps inventory and experience; then Fabric's COPY_FROM.
    public void method_14203(class_3222 old, boolean alive) {
        if (alive) {
            inventory.method_7377(old.inventory);
            field_7520 = old.field_7520;
            field_7495 = old.field_7495;
            field_7510 = old.field_7510;
        }
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, this, alive);
    }

    // Interaction with an entity, as the network handler runs it: within range, then the entity's interactAt.
    public class_1269 interactAt(class_1297 entity, class_243 hitPos, class_1268 hand) {
        return method_56094(entity, 3) ? entity.method_5664(this, hitPos, hand) : class_1269.field_5811;
    }
}
