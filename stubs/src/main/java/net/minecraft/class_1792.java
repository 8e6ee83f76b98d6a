// Stand-in for Minecraft's Item: a kind of item with its default components; does nothing on use unless a subclass does.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    final Map<class_9331<?>, Object> components;
    private final String translationKey;

    public class_1792(class_1793 settings) {
        this.components = new LinkedHashMap<>(settings.components);
        class_2960 id = settings.key == null ? class_2960.method_60656("unknown") : settings.key.method_29177();
        this.translationKey = (this instanceof class_1747 ? "block." : "item.") + id.method_12836() + "." + id.method_12832();
    }

    @Override public class_1792 method_8389() { return this; }

    public String method_7876() { return translationKey; }

    // Use on a block (vanilla: nothing for a plain item).
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    // Use in the air (vanilla: nothing for a plain item).
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>(Map.of(class_9334.field_50071, 64));
        class_5321<class_1792> key;

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 method_7889(int maxCount) { return method_57349(class_9334.field_50071, maxCount); }

        // Damageable: one per stack, starting undamaged.
        public class_1793 method_7895(int maxDamage) {
            return method_57349(class_9334.field_50072, maxDamage).method_57349(class_9334.field_49629, 0).method_7889(1);
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }
    }
}
