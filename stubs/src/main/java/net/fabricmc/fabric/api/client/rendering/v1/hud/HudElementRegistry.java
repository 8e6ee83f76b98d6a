// Stand-in for Fabric API's HudElementRegistry: HUD elements in order; the stand-in HUD render calls renderAll.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    private HudElementRegistry() {}

    private static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    public static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.putIfAbsent(id, element);
    }

    // Called by the stand-in client's HUD render, after the vanilla layers, as Fabric's last layers are.
    public static void renderAll(class_332 context, class_9779 tickCounter) {
        for (HudElement element : ELEMENTS.values().toArray(new HudElement[0])) element.render(context, tickCounter);
    }
}
