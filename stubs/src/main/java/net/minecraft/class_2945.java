// Stand-in for Minecraft's DataTracker: entities here keep their state in plain fields, so only the Builder an entity's initDataTracker receives remains.
package net.minecraft;

public class class_2945 {
    public static class class_9222 {}
}
