// Stand-in for Fabric API's ResourceCondition: a load condition a data file can carry.
package net.fabricmc.fabric.api.resource.conditions.v1;

import net.minecraft.class_6903;
import org.jetbrains.annotations.Nullable;

public interface ResourceCondition {
    ResourceConditionType<?> getType();

    boolean test(@Nullable class_6903.class_7863 registryInfo);
}
