// Stand-in for Minecraft's client/input/Input: the player's movement input, refreshed by tick().
package net.minecraft;

public class class_744 {
    public class_10185 field_54155 = class_10185.field_54098;
    public class_241 field_55868 = class_241.ZERO;

    public void method_3129() {}
    public class_241 method_3128() { return field_55868; }
}
