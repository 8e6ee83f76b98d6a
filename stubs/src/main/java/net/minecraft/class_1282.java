// Stand-in for Minecraft's DamageSource: who is to blame for the damage (the attacker).
package net.minecraft;

public class class_1282 {
    private final class_1297 attacker;

    public class_1282(class_1297 source, class_1297 attacker) { this.attacker = attacker; }

    public class_1297 method_5529() { return attacker; }
}
