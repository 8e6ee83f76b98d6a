// Stand-in for Mod Menu: opens a mod's config screen (the "Configure" button) from its "modmenu" entry points.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ModMenu {
    private ModMenu() {}

    // The config screen of modId over parent, or null when the mod has no factory (Mod Menu then greys out the button).
    public static class_437 getConfigScreen(String modId, class_437 parent) {
        FabricLoader loader = FabricLoader.getInstance();
        if (!modId.equals(loader.getModId())) return null;
        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            ConfigScreenFactory<?> factory = api.getModConfigScreenFactory();
            class_437 screen = factory == null ? null : factory.create(parent);
            if (screen != null) return screen;
        }
        return null;
    }

    // As the Configure button: the current screen becomes the parent, and the returned screen is shown.
    public static class_437 openConfigScreen(String modId) {
        class_310 client = class_310.method_1551();
        class_437 screen = getConfigScreen(modId, client.field_1755);
        if (screen != null) client.method_1507(screen);
        return screen;
    }
}
