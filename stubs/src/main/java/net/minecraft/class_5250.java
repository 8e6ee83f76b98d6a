// Stand-in for Minecraft's MutableText: literal or translatable content plus appended siblings.
package net.minecraft;

import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Builds its string from a literal or a translated key followed by its siblings' strings, with no
 * style, while the game's text also carries a style that takes part in equality.
 */
public final class class_5250 implements class_2561 {
    private static Map<String, String> language;

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : translate());
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    // %s, %n$s (and %d) take the arguments in order; a text argument gives its string; a broken format shows raw.
    private String translate() {
        String format = translation(key);
        Object[] strings = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a)).toArray();
        try {
            // The game formats only %s and %n$s, so there a %d makes the whole format show raw,
            // while here it takes its argument.
            return String.format(format.replace("%d", "%s"), strings);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    // The en_us language of every assets/<namespace>/lang/en_us.json on the classpath. A missing key reads as
    // itself, except vanilla item/block names, which read as their id in title case (as the game's file spells them).
    static synchronized String translation(String key) {
        if (language == null) language = loadLanguage();
        String value = language.get(key);
        if (value != null) return value;
        if (!key.startsWith("item.minecraft.") && !key.startsWith("block.minecraft.")) return key;
        StringBuilder sb = new StringBuilder();
        for (String w : key.substring(key.lastIndexOf('.') + 1).split("_"))
            sb.append(sb.isEmpty() ? "" : " ").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return sb.toString();
    }

    private static Map<String, String> loadLanguage() {
        Map<String, String> map = new HashMap<>();
        try {
            for (Path assets : class_3300.roots(class_5250.class.getClassLoader(), "assets")) {
                try (var namespaces = Files.list(assets)) {
                    for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList())
                        try (var in = Files.newBufferedReader(file)) {
                            JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
                        }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the language files", e);
        }
        return map;
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
            && Arrays.equals(args, t.args) && siblings.equals(t.siblings);
    }

    @Override public int hashCode() { return Objects.hash(literal, key, Arrays.hashCode(args), siblings); }

    @Override public String toString() { return getString(); }
}
