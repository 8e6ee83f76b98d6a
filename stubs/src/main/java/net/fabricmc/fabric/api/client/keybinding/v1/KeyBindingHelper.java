// Stand-in for Fabric API's KeyBindingHelper: keeps the mod's key bindings so the client's options and tick see them.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    // Registration order; the stand-in client reads this list as Fabric adds them to GameOptions' keys.
    public static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        if (!KEY_BINDINGS.contains(keyBinding)) KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }
}
