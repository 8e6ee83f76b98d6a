/*
 * Checks that the mixin config and the compiled mixin classes agree, and that each listed mixin
 * lands in its targets. The config's "package" plus the entries of its "mixins" and "client"
 * arrays must equal the top-level class files under that package's folder. Each listed class is
 * then read with ASM, not loaded, for its @Mixin targets, and every target is checked for the
 * merge. Misses are gathered and asserted together.
 */
package com.eldavel.start;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

/** Every mixin in the config is merged into its targets when they load (side CLIENT: all apply). */
class MixinConfigTest {
    private static final ClassLoader LOADER = MixinConfigTest.class.getClassLoader();

    @Test
    void everyMixinAppliesToItsTargets() throws Exception {
        JsonObject config;
        try (InputStream in = LOADER.getResourceAsStream("ultimate_vanilla.mixins.json")) {
            config = JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
        }
        // The trailing dot lets each entry be appended as is: package a.b and entry C give a.b.C.
        String pkg = config.get("package").getAsString() + ".";
        // A sorted set, so the comparison with the folder ignores order, and a name listed under
        // both sides counts once.
        TreeSet<String> listed = new TreeSet<>();
        for (String side : List.of("mixins", "client"))
            for (JsonElement e : config.getAsJsonArray(side)) listed.add(pkg + e.getAsString());
        // A mixin class left out of the config never applies.
        Path dir = Path.of(LOADER.getResource("ultimate_vanilla.mixins.json").toURI()).resolveSibling(pkg.replace('.', '/'));
        try (Stream<Path> files = Files.walk(dir)) {
            // Files.walk descends into subfolders, so a/C.class becomes pkg.a.C; names with $
            // (nested and anonymous classes) and the folder itself are dropped.
            assertEquals(new TreeSet<>(files.map(p -> dir.relativize(p).toString()).filter(n -> n.endsWith(".class") && !n.contains("$"))
                    .map(n -> pkg + n.replace(".class", "").replace('/', '.')).toList()), listed);
        }
        List<String> failures = new ArrayList<>();
        for (String mixin : listed) {
            // Read, not loaded: mixin classes must not load.
            ClassNode node = new ClassNode();
            try (InputStream in = LOADER.getResourceAsStream(mixin.replace('.', '/') + ".class")) {
                // SKIP_CODE is enough, since only access flags and annotations are read.
                new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
            }
            // @Mixin has class retention, so ASM files it among the invisible annotations.
            AnnotationNode ann = node.invisibleAnnotations.stream().filter(a -> a.desc.endsWith("/Mixin;")).findFirst().orElseThrow();
            List<String> targets = new ArrayList<>();
            for (Object v : ann.values) // "value": class Types, "targets": names
                if (v instanceof List<?> l) for (Object t : l) targets.add(t instanceof Type y ? y.getClassName() : ((String) t).replace('/', '.'));
            assertFalse(targets.isEmpty(), mixin);
            for (String target : targets) {
                // Passing false skips static initializers; the class still loads, which is when
                // its mixins are applied.
                Class<?> c = Class.forName(target, false, LOADER);
                // An interface mixin counts as merged when the target implements it; any other
                // mixin counts when a declared method carries MixinMerged naming it.
                boolean merged = (node.access & Opcodes.ACC_INTERFACE) != 0
                        ? Class.forName(mixin, false, LOADER).isAssignableFrom(c)
                        : Stream.of(c.getDeclaredMethods()).map(m -> m.getAnnotation(MixinMerged.class)).anyMatch(a -> a != null && a.mixin().equals(mixin));
                if (!merged) failures.add(mixin + " -> " + target);
            }
        }
        // Comparing with an empty list reports every unmerged pair at once rather than stopping at
        // the first.
        assertEquals(List.of(), failures);
    }
}
