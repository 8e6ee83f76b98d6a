// Stand-in for Minecraft's SpawnerBlock: a mob spawner; it drops nothing (its mob logic is not stood in).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.List;

public class class_2496 extends class_2237 {
    public static final MapCodec<class_2496> CODEC = method_54094(class_2496::new);

    public class_2496(class_4970.class_2251 settings) { super(settings); }

    @Override protected MapCodec<? extends class_2496> method_53969() { return CODEC; }

    // The spawner's block entity (mob logic) is not stood in.
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return null; }

    @Override protected List<class_1799> loot(class_2680 state, class_1799 tool) { return List.of(); }
}
