// Stand-in for Minecraft's CraftingRecipeJsonBuilder: the shared part of the recipe builders (result, group, criteria, offerTo).
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_5797 {
    protected final class_1792 output;
    protected final int count;
    protected String group;
    protected final Map<String, class_175> criteria = new LinkedHashMap<>();

    protected class_5797(class_1935 output, int count) {
        this.output = output.method_8389();
        this.count = count;
    }

    // The recipe in the game's recipe JSON shape.
    public abstract JsonObject toJson();

    // As the game: the path names a minecraft: id; Fabric's exporter moves it under the mod id.
    public void method_36443(class_8790 exporter, String path) { exporter.accept(class_2960.method_60654(path), toJson()); }

    protected JsonObject start(String type, String category) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("category", category);
        if (group != null) json.addProperty("group", group);
        JsonObject result = new JsonObject();
        result.addProperty("count", count);
        result.addProperty("id", class_7923.field_41178.method_10221(output).toString());
        json.add("result", result);
        return json;
    }
}
