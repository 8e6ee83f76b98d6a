// Stand-in for Minecraft's PistonBlock: a piston facing any direction, extended or not.
package net.minecraft;

public class class_2665 extends class_2248 {
    public static final class_2746 field_12191 = class_2746.method_11825("extended");

    public class_2665(class_4970.class_2251 settings) { super(settings.prop(class_2741.field_12525, class_2350.field_11043).prop(field_12191, false)); }
}
