// Stand-in for Minecraft's AbstractBlock: settings, the overridable block behaviour, and the state base class.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    protected abstract MapCodec<? extends class_2248> method_53969();

    // Blocks are rebuilt from fresh settings when decoded.
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return new MapCodec<>() {
            @Override public <T> DataResult<B> decode(DynamicOps<T> ops, MapLike<T> input) { return DataResult.success(factory.apply(class_2251.method_9637())); }
            @Override public <T> RecordBuilder<T> encode(B input, DynamicOps<T> ops, RecordBuilder<T> prefix) { return prefix; }
        };
    }

    // The use of a block without an item (right click); blocks that react override it.
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    // A block event queued by world.addSyncedBlockEvent, run on the world tick.
    protected boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) { return false; }

    // Called when the redstone power around pos changes (world.setPowered).
    protected void neighborUpdate(class_2680 state, class_1937 world, class_2338 pos) {}

    // After the loot is dropped (onStacksDropped): blocks set with xp drop that much experience, from the world's random.
    protected void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropXp) {
        if (!dropXp || settings.xpMax <= 0) return;
        int xp = settings.xpMin + world.field_9229.method_43048(settings.xpMax - settings.xpMin + 1);
        if (xp > 0) world.method_8649(new class_1303(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, xp));
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }

    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    public static class class_2251 {
        float hardness;
        int xpMin, xpMax;
        boolean opaque = true, replaceable;
        class_5321<class_2248> key;
        String loot;
        final List<class_2769<?>> props = new ArrayList<>();
        final Map<class_2769<?>, Comparable<?>> defaults = new HashMap<>();

        public static class_2251 method_9637() { return new class_2251(); }
        public class_2251 method_9632(float strength) { hardness = strength; return this; }
        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_63500(class_5321<class_2248> key) { this.key = key; return this; }
        // Placement may overwrite blocks with this setting (air, grass, vines).
        public class_2251 replaceable() { replaceable = true; return this; }
        // The experience the block drops when broken, from min to max.
        public class_2251 xp(int min, int max) { xpMin = min; xpMax = max; return this; }
        // The item id the block drops instead of its own item ("" = nothing).
        public class_2251 loot(String itemPath) { loot = itemPath; return this; }
        // The block's state properties, with the default value of each (null: the first value).
        public class_2251 prop(class_2769<?> p, Comparable<?> def) {
            props.add(p);
            defaults.put(p, def != null ? def : p.method_11898().get(0));
            return this;
        }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }

        public class_2248 method_26204() { return owner; }

        public boolean method_27852(class_2248 block) { return owner == block; }

        public boolean method_26215() { return owner.isAir(); }

        public boolean method_45474() { return owner.settings.replaceable; }

        // Here the blocks without collision are exactly the replaceable ones (air, grass, vines, fire, lichen, water).
        public class_265 method_26220(class_1922 world, class_2338 pos) { return method_45474() ? class_259.method_1073() : class_259.method_1077(); }

        public void method_26180(class_3218 world, class_2338 pos, class_1799 tool, boolean dropXp) { owner.method_9565((class_2680) this, world, pos, tool, dropXp); }

        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(owner.id()); }

        @Override protected class_2680 withValues(Map<class_2769<?>, Comparable<?>> values) { return owner.state(values); }
    }
}
