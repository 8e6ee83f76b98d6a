// Stand-in for Minecraft's EntityType: id and size of a kind of entity, registered under its minecraft: id.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1297> field_6093 = reg("pig", 0.9f, 0.9f);
    public static final class_1299<class_1297> field_6051 = reg("zombie", 0.6f, 1.95f);
    public static final class_1299<class_1297> field_6137 = reg("skeleton", 0.6f, 1.99f);
    public static final class_1299<class_1297> field_6076 = reg("wither_skeleton", 0.7f, 2.4f);
    public static final class_1299<class_1548> field_6046 = reg("creeper", 0.6f, 1.7f);
    public static final class_1299<class_1297> field_22281 = reg("piglin", 0.6f, 1.95f);
    public static final class_1299<class_1297> field_6050 = reg("zombified_piglin", 0.6f, 1.95f);
    public static final class_1299<class_1510> field_6116 = reg("ender_dragon", 16f, 8f);
    public static final class_1299<class_1297> field_6083 = reg("area_effect_cloud", 6f, 0.5f);
    public static final class_1299<class_8113.class_8123> field_42457 = reg("text_display", 0f, 0f);
    public static final class_1299<class_1420> field_6108 = reg("bat", 0.5f, 0.9f);
    public static final class_1299<class_1428> field_6132 = reg("chicken", 0.4f, 0.7f);
    public static final class_1299<class_1496> field_6139 = reg("horse", 1.4f, 1.6f);
    public static final class_1299<class_1528> field_6119 = reg("wither", 0.9f, 3.5f);
    public static final class_1299<class_1531> field_6131 = reg("armor_stand", 0.5f, 1.975f);
    public static final class_1299<class_1533> field_6043 = reg("item_frame", 0.5f, 0.5f);
    public static final class_1299<class_1542> field_6052 = reg("item", 0.25f, 0.25f);
    public static final class_1299<class_1560> field_6091 = reg("enderman", 0.6f, 2.9f);
    public static final class_1299<class_1571> field_6107 = reg("ghast", 4f, 4f);
    public static final class_1299<class_1593> field_6078 = reg("phantom", 0.9f, 0.5f);
    public static final class_1299<class_1606> field_6109 = reg("shulker", 1f, 1f);
    public static final class_1299<class_1646> field_6077 = reg("villager", 0.6f, 1.95f);
    public static final class_1299<class_1657> field_6097 = reg("player", 0.6f, 1.8f);
    public static final class_1299<class_1684> field_6082 = reg("ender_pearl", 0.25f, 0.25f);
    public static final class_1299<class_1303> field_6044 = reg("experience_orb", 0.5f, 0.5f);
    public static final class_1299<class_10255> OAK_BOAT = reg("oak_boat", 1.375f, 0.5625f);

    public final String id;
    public final float width, height;

    /**
     * No factory, spawn group or other settings are held, so this stub cannot create entities,
     * unlike Minecraft's EntityType.
     */
    public class_1299(String id, float width, float height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> reg(String id, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), new class_1299<>(id, width, height));
    }

    @Override public String toString() { return "entity.minecraft." + id; }
}
