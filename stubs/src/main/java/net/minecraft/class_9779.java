// Stand-in for Minecraft's client/render/RenderTickCounter: the frame's progress between ticks.
package net.minecraft;

public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
