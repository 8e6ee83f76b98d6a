/*
 * Lets data-pack JSON gate a resource on a feature toggle. CODEC decodes a condition object
 * holding a "feature" string, and test passes that id to FeatureRegistry.isEnabled. The condition
 * therefore fails for unknown ids, for disabled features, and for risky features while safe mode
 * is on. register adds TYPE to Fabric's resource-condition registry so that the condition's id can
 * be resolved.
 */
package com.eldavel.config;

import com.eldavel.UVConstants;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditionType;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.minecraft.class_2960;
import net.minecraft.class_6903;

public record FeatureEnabledCondition(String featureId) implements ResourceCondition {
    public static final MapCodec<FeatureEnabledCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.fieldOf("feature").forGetter(FeatureEnabledCondition::featureId)
    ).apply(instance, FeatureEnabledCondition::new));

    public static final ResourceConditionType<FeatureEnabledCondition> TYPE =
            ResourceConditionType.create(class_2960.method_60655(UVConstants.MOD_ID, "feature_enabled"), CODEC);

    @Override
    public ResourceConditionType<?> getType() {
        return TYPE;
    }

    @Override
    public boolean test(class_6903.class_7863 registryLookup) {
        // The registry lookup argument is ignored. The result depends only on the global toggle
        // state at the moment of testing.
        return FeatureRegistry.isEnabled(featureId);
    }

    public static void register() {
        ResourceConditions.register(TYPE);
    }
}
