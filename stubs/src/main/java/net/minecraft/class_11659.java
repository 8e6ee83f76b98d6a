// Stand-in for Minecraft's client/render/command/OrderedRenderCommandQueue: collects the model render commands a frame submits.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11659 {
    /** What was submitted, model then texture, e.g. "elytra minecraft:textures/entity/equipment/wings/elytra.png". */
    public final List<String> submitted = new ArrayList<>();

    public void submitModel(String model, class_2960 texture) { submitted.add(model + " " + texture); }
}
