// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entry point that supplies a mod's config screen factory.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
