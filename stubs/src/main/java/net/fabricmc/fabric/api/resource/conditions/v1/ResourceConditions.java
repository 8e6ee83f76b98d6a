// Stand-in for Fabric API's ResourceConditions: the registered condition types and the "fabric:load_conditions" check a data file passes before loading.
package net.fabricmc.fabric.api.resource.conditions.v1;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_2960;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ResourceConditions {
    public static final String CONDITIONS_KEY = "fabric:load_conditions";
    private static final Logger LOGGER = LoggerFactory.getLogger("fabric-resource-conditions");
    private static final Map<class_2960, ResourceConditionType<?>> TYPES = new ConcurrentHashMap<>();

    private ResourceConditions() {}

    public static void register(ResourceConditionType<?> type) {
        // Fabric refuses a second type under one id; here the first stays and the clash is logged.
        if (TYPES.putIfAbsent(type.id(), type) != null) LOGGER.error("Duplicate resource condition type {}", type.id());
    }

    public static ResourceConditionType<?> getConditionType(String id) { return TYPES.get(class_2960.method_60654(id)); }

    // True without conditions, or when every one (an object or a list) decodes through its type's codec and passes; one that fails to decode keeps the file out, as in Fabric.
    public static boolean objectMatchesConditions(JsonObject object) {
        JsonElement conditions = object.get(CONDITIONS_KEY);
        if (conditions == null) return true;
        JsonArray list = new JsonArray();
        if (conditions.isJsonArray()) list.addAll(conditions.getAsJsonArray()); else list.add(conditions);
        for (JsonElement element : list) {
            JsonElement id = element.isJsonObject() ? element.getAsJsonObject().get("condition") : null;
            ResourceConditionType<?> type = id == null ? null : getConditionType(id.getAsString());
            if (type == null) {
                LOGGER.error("Unknown resource condition {}", element);
                return false;
            }
            ResourceCondition condition = type.codec().codec().parse(JsonOps.INSTANCE, element)
                .resultOrPartial(message -> LOGGER.error("Bad resource condition {}: {}", element, message)).orElse(null);
            if (condition == null || !condition.test(null)) return false;
        }
        return true;
    }
}
