// Stand-in for Minecraft's KelpBlock: the top of a kelp column (AGE 0..25).
package net.minecraft;

public class class_2393 extends class_2248 {
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 25);

    public class_2393(class_4970.class_2251 settings) { super(settings.prop(AGE, 0)); }
}
