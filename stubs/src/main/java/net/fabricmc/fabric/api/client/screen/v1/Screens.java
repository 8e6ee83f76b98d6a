// Stand-in for Fabric API's Screens: access to a screen's button widgets.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.List;
import net.minecraft.class_339;
import net.minecraft.class_437;

public final class Screens {
    private Screens() {}

    // The screen's live list: adding a button adds it as a drawable, clickable child.
    public static List<class_339> getButtons(class_437 screen) {
        return screen.getButtons();
    }
}
