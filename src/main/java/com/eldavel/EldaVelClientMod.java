/*
 * Wires up the client side: five key bindings in one category, a tick handler that turns their
 * presses into flags on ClientFeatureToggle and ZoomFeature, two HUD elements, a cape-render
 * filter, and a safe-mode flag tied to joining and leaving a server. It also adds an 18-pixel sort
 * button to each container screen while inventory_sorting is enabled. The key fields are set in
 * onInitializeClient and then only read by the tick lambda, so that method must run before the
 * first client tick. Feature state lives in other classes' static fields; this class only flips or
 * assigns them.
 */
package com.eldavel;

import com.eldavel.config.FeatureRegistry;
import com.eldavel.gui.ConfigScreen;
import com.eldavel.handler.ClientFeatureToggle;
import com.eldavel.handler.CoordinatesHudFeature;
import com.eldavel.handler.DurabilityPingFeature;
import com.eldavel.handler.HorseStatsFeature;
import com.eldavel.handler.InventorySortHandler;
import com.eldavel.handler.ZoomFeature;
import com.eldavel.mixin.client.AbstractContainerScreenAccessor;
import com.eldavel.registry.ModRegistries;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRenderEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_10799;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2811;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_465;
import net.minecraft.class_6382;

import org.lwjgl.glfw.GLFW;

/**
 * Client entry point for Ultimate Vanilla (Beta).
 */
public class EldaVelClientMod implements ClientModInitializer {

    // Key binding category
    private static final class_304.class_11900 UV_CATEGORY =
            class_304.class_11900.method_74698(
                    class_2960.method_60655(UVConstants.MOD_ID, "key_bindings"));

    // Key bindings
    private static class_304 autoWalkKey;
    private static class_304 toggleStanceKey;
    private static class_304 coordinatesHudKey;
    private static class_304 zoomKey;
    private static class_304 configKey;

    @Override
    public void onInitializeClient() {
        autoWalkKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.ultimate_vanilla.auto_walk", GLFW.GLFW_KEY_Y, UV_CATEGORY));
        toggleStanceKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.ultimate_vanilla.toggle_stance", GLFW.GLFW_KEY_H, UV_CATEGORY));
        coordinatesHudKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.ultimate_vanilla.coordinates_hud", GLFW.GLFW_KEY_J, UV_CATEGORY));
        zoomKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.ultimate_vanilla.zoom", GLFW.GLFW_KEY_C, UV_CATEGORY));
        // Config key is unbound by default
        configKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.ultimate_vanilla.config", GLFW.GLFW_KEY_UNKNOWN, UV_CATEGORY));

        // Runs at the end of each client tick. DurabilityPingFeature ticks first, then each
        // binding is checked in turn; auto-walk, stance and the coordinates HUD flip their boolean
        // each time method_1436 returns true.
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // Tick durability ping feature
            DurabilityPingFeature.tick(mc);

            // Key toggles
            if (autoWalkKey.method_1436()) {
                ClientFeatureToggle.autoWalk = !ClientFeatureToggle.autoWalk;
            }
            if (toggleStanceKey.method_1436()) {
                ClientFeatureToggle.toggleStance = !ClientFeatureToggle.toggleStance;
            }
            if (coordinatesHudKey.method_1436()) {
                // The HUD flag is flipped only while mc.field_1724 is non-null; otherwise the key
                // check still runs and the toggle is skipped.
                if (mc.field_1724 != null) {
                    ClientFeatureToggle.coordinatesHud = !ClientFeatureToggle.coordinatesHud;
                }
            }

            // Zoom — update the zoom state every tick
            ZoomFeature.active = zoomKey.method_1434();

            // Passes mc.field_1755 into ConfigScreen and replaces the current screen through
            // method_1507.
            if (configKey.method_1436()) {
                mc.method_1507(new ConfigScreen(mc.field_1755));
            }
        });

        // HUD render callbacks
        HudElementRegistry.addLast(
                class_2960.method_60655(UVConstants.MOD_ID, "coordinates"),
                CoordinatesHudFeature::render);

        // Both HUD elements are appended with addLast under ids in this mod's namespace, and
        // horse_stats is registered after coordinates.
        HudElementRegistry.addLast(
                class_2960.method_60655(UVConstants.MOD_ID, "horse_stats"),
                HorseStatsFeature::render);

        // Hide the cape when an armored elytra is worn — only when armored_elytra is ON
        LivingEntityFeatureRenderEvents.ALLOW_CAPE_RENDER.register(event -> {
            // With the feature off, the callback returns true and leaves the cape alone. With it
            // on, the cape is skipped only when method_57826 finds ModRegistries.ARMORED_ELYTRA on
            // event.field_53418.
            if (!FeatureRegistry.isEnabled("armored_elytra")) return true; // render cape as normal
            return !event.field_53418.method_57826(ModRegistries.ARMORED_ELYTRA);
        });

        // Server connection handlers for safe mode detection
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // Safe mode is forced on join only when client.method_1558() is non-null; otherwise
            // the flag is left as it was.
            if (client.method_1558() != null) {
                FeatureRegistry.setServerForcesSafeMode(true);
            }
        });

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Every disconnect clears the flag, so it never outlives the connection that set it.
            FeatureRegistry.setServerForcesSafeMode(false);
        });

        // Inventory sorting button on container screens
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // Only class_465 screens get a button, and the pattern binding keeps containerScreen
            // for the click handler below.
            if (!(screen instanceof class_465<?> containerScreen)) return;

            AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) containerScreen;

            // The feature is read on every screen init, so enabling or disabling it takes effect
            // the next time a container screen initialises, not on screens already open.
            if (!FeatureRegistry.isEnabled("inventory_sorting")) return;

            // Places the button at the top right inside the container image. With leftPos 100,
            // imageWidth 176 and topPos 50, x is 254 and y is 54, so the 18-wide button ends at
            // 272, 4 pixels short of the right edge at 276.
            int x = accessor.getLeftPos() + accessor.getImageWidth() - 22;
            int y = accessor.getTopPos() + 4;
            int w = 18, h = 18;

            class_2960 sortSprite =
                    class_2960.method_60655(
                            UVConstants.MOD_ID, "sort_button");

            class_339 sortBtn =
                    new class_339(x, y, w, h,
                            class_2561.method_43473()) {
                        @Override
                        protected void method_48579(class_332 graphics,
                                                    int mouseX, int mouseY, float partialTick) {
                            // Draws the sort_button sprite over the widget's full bounds. While
                            // field_22762 is set, it fills the same rectangle with translucent
                            // white (alpha 0x55) as a hover highlight.
                            graphics.method_52706(
                                    class_10799.field_56883,
                                    sortSprite, method_46426(), method_46427(), method_25368(), method_25364());
                            if (field_22762) {
                                graphics.method_25294(method_46426(), method_46427(),
                                        method_46426() + method_25368(), method_46427() + method_25364(), 0x55FFFFFF);
                            }
                        }
                        @Override
                        public void method_25348(class_11909 event, boolean doubleClick) {
                            // The click sorts nothing locally. It only sends a class_2811 carrying
                            // the open menu's id, read from containerScreen at click time, and
                            // InventorySortHandler's sort button id.
                            int containerId = containerScreen.method_17577().field_7763;
                            client.method_1562().method_52787(new class_2811(
                                    containerId, InventorySortHandler.getSortButtonId()));
                        }

                        @Override
                        protected void method_47399(class_6382 output) {
                        }
                    };

            // Added through Screens.getButtons so it joins the screen's own widget list; each
            // later AFTER_INIT adds a fresh one.
            Screens.getButtons(screen).add(sortBtn);
        });
    }
}
