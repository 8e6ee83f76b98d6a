// Stand-in for Minecraft's MobEntity: a target, goals and the mob's server AI step.
package net.minecraft;

import java.util.*;

public abstract class class_1308 extends class_1309 {
    public final List<class_1352> goals = new ArrayList<>();
    public int experiencePoints;
    private class_1309 target;

    protected class_1308(class_1299<?> type, class_1937 world) { super(type, world); }

    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }

    // Server AI: each goal that can start ticks (a plain goal selector), then the mob's own step.
    @Override protected void method_6023() {
        for (class_1352 goal : goals) if (goal.method_6264()) goal.method_6268();
        if (world instanceof class_3218 sw) method_5958(sw);
    }

    protected void method_5958(class_3218 world) {}

    @Override protected int xpToDrop() { return experiencePoints; }
}
