// Stand-in for Minecraft's client/option/GameOptions: the vanilla key bindings (GLFW codes) and the field of view.
package net.minecraft;

public class class_315 {
    private static final class_304.class_11900 MOVEMENT = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "movement"));
    private static final class_304.class_11900 INVENTORY = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "inventory"));

    public final class_304 field_1894 = new class_304("key.forward", 87, MOVEMENT);
    public final class_304 backKey = new class_304("key.back", 83, MOVEMENT);
    public final class_304 leftKey = new class_304("key.left", 65, MOVEMENT);
    public final class_304 rightKey = new class_304("key.right", 68, MOVEMENT);
    public final class_304 jumpKey = new class_304("key.jump", 32, MOVEMENT);
    public final class_304 field_1832 = new class_304("key.sneak", 340, MOVEMENT);
    public final class_304 sprintKey = new class_304("key.sprint", 341, MOVEMENT);
    public final class_304 inventoryKey = new class_304("key.inventory", 69, INVENTORY);
    /**
     * A plain int here, while Minecraft keeps the field of view as an option object.
     */
    public int fov = 70;
}
