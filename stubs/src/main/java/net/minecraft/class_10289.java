// Stand-in for Minecraft's PreparedRecipes: the loaded recipes indexed by key and by type.
package net.minecraft;

import java.util.*;
import java.util.stream.Stream;

public class class_10289 {
    private final Map<class_5321<class_1860<?>>, class_8786<?>> byKey = new LinkedHashMap<>();
    private final Map<class_3956<?>, List<class_8786<?>>> byType = new HashMap<>();

    public static class_10289 method_64700(Iterable<class_8786<?>> recipes) {
        class_10289 prepared = new class_10289();
        for (class_8786<?> entry : recipes) {
            prepared.byKey.put(entry.comp_1932(), entry);
            prepared.byType.computeIfAbsent(entry.comp_1933().method_17716(), t -> new ArrayList<>()).add(entry);
        }
        return prepared;
    }

    public Collection<class_8786<?>> method_64695() { return Collections.unmodifiableCollection(byKey.values()); }

    public class_8786<?> get(class_5321<class_1860<?>> key) { return byKey.get(key); }

    // The game also keeps only the recipes matching input in world; grid matching is not rebuilt, so all of the type come.
    public Stream<class_8786<?>> method_64699(class_3956<?> type, class_9695 input, class_1937 world) {
        return byType.getOrDefault(type, List.of()).stream();
    }
}
