// Stand-in for Minecraft's client/option/KeyBinding: a named key with a bound key code, a held state and a count of presses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** Every binding made, as the game's key-by-id table; key events reach bindings through it. */
    public static final List<class_304> ALL = new ArrayList<>();

    private final String id;
    private int boundKey;
    public final class_11900 category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String id, int key, class_11900 category) {
        this.id = id; this.boundKey = key; this.category = category;
        ALL.add(this);
    }

    /** One counted press is used up per call. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public boolean method_1434() { return pressed; }
    public String method_1431() { return id; }
    /** Binds another key (-1 unbinds), as the controls screen does. */
    public void setBoundKey(int key) { boundKey = key; }

    public static void onKeyPressed(int key) {
        for (class_304 b : ALL) if (key != -1 && b.boundKey == key) b.timesPressed++;
    }

    public static void setKeyPressed(int key, boolean pressed) {
        for (class_304 b : ALL) if (key != -1 && b.boundKey == key) b.pressed = pressed;
    }

    public static void unpressAll() { for (class_304 b : ALL) b.pressed = false; }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
