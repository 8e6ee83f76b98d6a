// Stand-in for Minecraft's ArmorStandEntity: a clicked stand swaps the held stack with the slot it fits (an empty hand takes the slot at the clicked height).
package net.minecraft;

public class class_1531 extends class_1309 {
    public class_1531(class_1299<? extends class_1531> type, class_1937 world) { super(type, world); }

    @Override public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        double h = hitPos.field_1351;
        class_1304 slot = !held.method_7960() ? method_32326(held)
            : h >= 1.6 ? class_1304.field_6169 : h >= 0.9 ? class_1304.field_6174 : h >= 0.4 ? class_1304.field_6172 : class_1304.field_6166;
        class_1799 worn = method_6118(slot);
        if (held.method_7960() && worn.method_7960()) return class_1269.field_5811;
        player.method_6122(hand, worn);
        method_5673(slot, held);
        return class_1269.field_5812;
    }
}
