// Stand-in for Minecraft's TypeFilter: picks the objects of one class out of a wider type, for entity lookups.
package net.minecraft;

public interface class_5575<B, T extends B> {
    T method_31796(B obj);

    static <B, T extends B> class_5575<B, T> method_31795(Class<T> type) {
        return obj -> type.isInstance(obj) ? type.cast(obj) : null;
    }
}
