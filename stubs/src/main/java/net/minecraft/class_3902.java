// Stand-in for Minecraft's Unit: the single no-data value; its codec writes an empty map and reads anything.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;

public enum class_3902 {
    field_17274;

    public static final Codec<class_3902> field_51563 = new MapCodec<class_3902>() {
        @Override public <T> DataResult<class_3902> decode(DynamicOps<T> ops, MapLike<T> input) { return DataResult.success(field_17274); }

        @Override public <T> RecordBuilder<T> encode(class_3902 input, DynamicOps<T> ops, RecordBuilder<T> prefix) { return prefix; }
    }.codec();
}
