// Stand-in for Minecraft's TagKey: a tag of a registry, carrying the ids of its members (equal by registry and id).
package net.minecraft;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

public final class class_6862<T> {
    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 id;
    private final Set<class_2960> members;

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id, Set<class_2960> members) {
        this.registry = registry;
        this.id = id;
        this.members = members;
    }

    // A vanilla tag: minecraft:<path> holding the given member paths (minecraft namespace).
    static <T> class_6862<T> of(class_5321<? extends class_2378<T>> registry, String path, Set<String> members) {
        return new class_6862<>(registry, class_2960.method_60656(path),
            members.stream().map(class_2960::method_60656).collect(Collectors.toCollection(LinkedHashSet::new)));
    }

    // Each of bases with each of suffixes appended: ids("oak spruce", "_log", "_wood").
    static Set<String> ids(String bases, String... suffixes) {
        Set<String> out = new LinkedHashSet<>();
        for (String b : bases.split(" ")) for (String s : suffixes) out.add(b + s);
        return out;
    }

    public class_2960 comp_327() { return id; }

    public boolean contains(class_2960 memberId) { return members.contains(memberId); }

    @Override public boolean equals(Object o) { return o instanceof class_6862<?> t && t.registry.equals(registry) && t.id.equals(id); }

    @Override public int hashCode() { return registry.hashCode() * 31 + id.hashCode(); }

    static String colors() { return Arrays.stream(class_1767.values()).map(class_1767::method_7792).collect(Collectors.joining(" ")); }
}
