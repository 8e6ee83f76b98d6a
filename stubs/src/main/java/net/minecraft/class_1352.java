// Stand-in for Minecraft's Goal: an AI task a mob's server AI step ticks while it can start.
package net.minecraft;

public abstract class class_1352 {
    public abstract boolean method_6264();

    public void method_6268() {}
}
