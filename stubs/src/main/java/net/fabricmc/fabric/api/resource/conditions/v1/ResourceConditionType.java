// Stand-in for Fabric API's ResourceConditionType: a condition id with the codec that decodes its fields.
package net.fabricmc.fabric.api.resource.conditions.v1;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_2960;

public interface ResourceConditionType<T extends ResourceCondition> {
    class_2960 id();

    MapCodec<T> codec();

    static <T extends ResourceCondition> ResourceConditionType<T> create(class_2960 id, MapCodec<T> codec) {
        record Impl<T extends ResourceCondition>(class_2960 id, MapCodec<T> codec) implements ResourceConditionType<T> {
        }
        return new Impl<>(id, codec);
    }
}
