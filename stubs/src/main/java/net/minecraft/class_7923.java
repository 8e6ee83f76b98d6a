// Stand-in for Minecraft's Registries: the static registries; each fills on first lookup from its bootstrap class.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>(class_7924.field_41254, "air", "net.minecraft.class_2246");
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_7924.field_41197, "air", "net.minecraft.class_1802");
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(class_7924.field_41266, "pig", "net.minecraft.class_1299");
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_7924.field_41255, "net.minecraft.class_2591");
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>(class_7924.field_49659, "net.minecraft.class_9334");

    private class_7923() {}

    // The registry a key names, for registry lookups (WrapperLookup); null for a registry not held here.
    @SuppressWarnings("unchecked")
    static <T> class_2378<T> byKey(class_5321<? extends class_2378<? extends T>> key) {
        for (class_2378<?> r : new class_2378<?>[] {field_41175, field_41178, field_41177, field_41181, field_49658})
            if (r.method_30517().equals(key)) return (class_2378<T>) r;
        return null;
    }
}
