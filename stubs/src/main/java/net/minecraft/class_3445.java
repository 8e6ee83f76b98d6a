// Stand-in for Minecraft's Stat: a stat type paired with its value (e.g. custom / time_since_rest).
package net.minecraft;

public final class class_3445<T> {
    private final class_3448<T> type;
    private final T value;

    class_3445(class_3448<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override public String toString() { return "Stat{" + value + "}"; }
}
