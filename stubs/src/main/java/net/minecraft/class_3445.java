// Stand-in for Minecraft's Stat: one value of a stat type (e.g. custom / time_since_rest).
package net.minecraft;

public final class class_3445<T> {
    private final T value;

    class_3445(T value) { this.value = value; }

    @Override public String toString() { return "Stat{" + value + "}"; }
}
