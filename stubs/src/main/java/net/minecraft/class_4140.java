// Stand-in for Minecraft's MemoryModuleType: a key of a brain memory.
package net.minecraft;

public class class_4140<U> {
    public static final class_4140<class_4208> field_18439 = new class_4140<>("job_site");
    public static final class_4140<class_4208> field_25160 = new class_4140<>("potential_job_site");

    public final String id;

    public class_4140(String id) { this.id = id; }

    @Override public String toString() { return "minecraft:" + id; }
}
