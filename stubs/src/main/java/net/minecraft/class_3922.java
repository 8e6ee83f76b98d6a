// Stand-in for Minecraft's CampfireBlock: a campfire, LIT by default.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_3922 extends class_2237 {
    public static final MapCodec<class_3922> CODEC = method_54094(class_3922::new);
    public static final class_2746 field_17352 = class_2741.LIT;

    public class_3922(class_4970.class_2251 settings) { super(settings.prop(field_17352, true).prop(class_2741.field_12481, null)); }

    @Override protected MapCodec<? extends class_3922> method_53969() { return CODEC; }

    // The cooking slots' block entity is not stood in.
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return null; }
}
