// Stand-in for Fabric API's LivingEntityFeatureRenderEvents: ALLOW_CAPE_RENDER decides the cape layer; every listener must allow.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_10034;

public final class LivingEntityFeatureRenderEvents {
    private LivingEntityFeatureRenderEvents() {}

    public static final Event<AllowCapeRender> ALLOW_CAPE_RENDER = EventFactory.createArrayBacked(AllowCapeRender.class, listeners -> state -> {
        for (AllowCapeRender l : listeners) {
            if (!l.allowCapeRender(state)) return false;
        }
        return true;
    });

    // The game passes the player's render state; its equipped chest stack (field_53418) is declared on BipedEntityRenderState.
    @FunctionalInterface
    public interface AllowCapeRender {
        boolean allowCapeRender(class_10034 state);
    }
}
