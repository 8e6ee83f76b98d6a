// Stand-in for Minecraft's Identifier: a namespace:path pair, equal by value.
package net.minecraft;

public record class_2960(String namespace, String path) implements Comparable<class_2960> {
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }

    public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); }

    // "ns:path", or "path" in the minecraft namespace.
    public static class_2960 method_60654(String id) {
        int i = id.indexOf(':');
        return i < 0 ? method_60656(id) : new class_2960(id.substring(0, i), id.substring(i + 1));
    }

    public String method_12836() { return namespace; }

    public String method_12832() { return path; }

    @Override public String toString() { return namespace + ":" + path; }

    /**
     * Orders by the full ns:path string, while Minecraft's Identifier compares path first, then
     * namespace.
     */
    @Override public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
