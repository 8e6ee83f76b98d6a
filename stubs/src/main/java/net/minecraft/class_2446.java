// Stand-in for Minecraft's RecipeGenerator: a datagen recipe set writing through its exporter.
package net.minecraft;

public abstract class class_2446 {
    protected final class_8790 field_53721;

    /**
     * Unlike the game, the registries are not kept.
     */
    protected class_2446(class_7225.class_7874 registries, class_8790 exporter) { this.field_53721 = exporter; }

    public abstract void method_10419();

    protected class_175 method_10426(class_1935 item) {
        return new class_175("minecraft:inventory_changed", class_7923.field_41178.method_10221(item.method_8389()).toString());
    }

    protected class_175 method_10420(class_6862<class_1792> tag) { return new class_175("minecraft:inventory_changed", "#" + tag.comp_327()); }
}
