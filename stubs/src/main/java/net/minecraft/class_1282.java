// Stand-in for Minecraft's DamageSource: what dealt damage (source) and who is to blame (attacker).
package net.minecraft;

public class class_1282 {
    private final class_1297 source, attacker;

    public class_1282(class_1297 source, class_1297 attacker) {
        this.source = source;
        this.attacker = attacker;
    }

    public class_1297 method_5529() { return attacker; }
}
