// Stand-in for Fabric API's EntityElytraEvents: CUSTOM lets listeners grant elytra flight; any true grants it.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

public final class EntityElytraEvents {
    private EntityElytraEvents() {}

    public static final Event<Custom> CUSTOM = EventFactory.createArrayBacked(Custom.class, listeners -> (entity, tickElytra) -> {
        for (Custom l : listeners) {
            if (l.useCustomElytra(entity, tickElytra)) return true;
        }
        return false;
    });

    @FunctionalInterface
    public interface Custom {
        boolean useCustomElytra(class_1309 entity, boolean tickElytra);
    }
}
