// Stand-in for Minecraft's client/render/GameRenderer: per frame picks the crosshair target, computes the field of view, draws the HUD and screen.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRenderEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

public class class_757 {
    private static final double BLOCK_RANGE = 4.5;
    private final class_310 client;
    private final class_4184 camera = new class_4184();
    private final class_979 elytraLayer = new class_979();
    /** The field of view the last frame used. */
    public float lastFov;

    public class_757(class_310 client) { this.client = client; }

    /** One frame: world (crosshair pick, fov), then the HUD when in a world, then the open screen; returns what was drawn. */
    public class_332 render(class_9779 counter) {
        class_332 ctx = new class_332();
        float tp = counter.method_60637(false);
        if (client.field_1687 != null) {
            method_3190(tp);
            lastFov = method_3196(camera, tp, true);
            HudElementRegistry.renderAll(ctx, counter);
        }
        if (client.field_1755 != null) client.field_1755.method_25394(ctx, (int) client.mouseX, (int) client.mouseY, tp);
        return ctx;
    }

    public float method_3196(class_4184 camera, float tickProgress, boolean changingFov) {
        return changingFov ? client.field_1690.fov : 70.0f;
    }

    // The game's crosshair pick: the first non-air block along the look ray, unless an entity in reach is nearer.
    public void method_3190(float tickDelta) {
        class_746 player = client.field_1724;
        if (player == null || client.field_1687 == null) return;
        double entityRange = player.method_55755(), range = Math.max(BLOCK_RANGE, entityRange);
        class_243 eye = player.method_5836(tickDelta), look = player.method_5720();
        class_239 hit = null;
        double maxSq = entityRange * entityRange;
        for (double t = 0; t <= range; t += 0.05) {
            class_243 p = eye.method_1019(look.method_1021(t));
            class_2338 pos = class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350);
            if (!client.field_1687.method_8320(pos).method_26215()) {
                hit = new class_3965(p, facingAgainst(look), pos, false);
                maxSq = Math.min(maxSq, t * t);
                break;
            }
        }
        class_243 reach = look.method_1021(entityRange);
        class_238 box = player.method_5829().method_18804(reach).method_1014(1.0);
        class_3966 entityHit = class_1675.method_18075(player, eye, eye.method_1019(reach), box,
                e -> !e.method_7325() && e.method_5863(), maxSq);
        client.field_1765 = entityHit != null ? entityHit : hit;
    }

    // The face a ray going along look enters: opposite its dominant axis.
    private static class_2350 facingAgainst(class_243 v) {
        double ax = Math.abs(v.field_1352), ay = Math.abs(v.field_1351), az = Math.abs(v.field_1350);
        if (ay >= ax && ay >= az) return v.field_1351 > 0 ? class_2350.field_11033 : class_2350.field_11036;
        if (ax >= az) return v.field_1352 > 0 ? class_2350.field_11039 : class_2350.field_11034;
        return v.field_1350 > 0 ? class_2350.field_11043 : class_2350.field_11035;
    }

    /** A player's model render: the cape layer (unless wings are worn or a listener vetoes), then the elytra layer. */
    public class_11659 renderPlayer(class_742 player) {
        class_10034 state = new class_10034();
        state.field_53418 = player.method_6118(class_1304.field_6174);
        class_11659 queue = new class_11659();
        if (player.capeTexture != null && !state.field_53418.method_31574(class_1802.field_8833)
                && LivingEntityFeatureRenderEvents.ALLOW_CAPE_RENDER.invoker().allowCapeRender(state)) queue.submitModel("cape", player.capeTexture);
        elytraLayer.method_17161(new class_4587(), queue, 0xF000F0, state, 0f, 0f);
        return queue;
    }
}
