/*
 * Describes one configurable value of a feature: its storage key, label, type, default and
 * type-specific bounds. Instances come only from the three factories. ConfigManager uses key and
 * type to choose how each value is read and written.
 */
package com.eldavel.config;

public class Setting {
    public enum Type { BOOLEAN, INT, ENUM }

    private final String key;
    private final String name;
    private final Type type;
    private final Object defaultValue;
    /**
     * Null unless the type is ENUM. The stored value is an index into this array.
     */
    private final String[] options; // for ENUM type
    /**
     * Filled from arguments only for INT settings. BOOLEAN and ENUM settings get 0 for both.
     */
    private final int min, max; // for INT type

    private Setting(String key, String name, Type type, Object defaultValue,
                    String[] options, int min, int max) {
        this.key = key;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.options = options;
        this.min = min;
        this.max = max;
    }

    public static Setting bool(String key, String name) {
        // Boolean settings always default to true.
        return new Setting(key, name, Type.BOOLEAN, true, null, 0, 0);
    }

    public static Setting integer(String key, String name, int defaultValue, int min, int max) {
        return new Setting(key, name, Type.INT, defaultValue, null, min, max);
    }

    /**
     * defaultIndex is not checked against the length of options.
     */
    public static Setting enum_(String key, String name, int defaultIndex, String... options) {
        return new Setting(key, name, Type.ENUM, defaultIndex, options, 0, 0);
    }

    public String key() { return key; }
    public String name() { return name; }
    public Type type() { return type; }
    public Object defaultValue() { return defaultValue; }
    public String[] options() { return options; }
    public int min() { return min; }
    public int max() { return max; }
}
