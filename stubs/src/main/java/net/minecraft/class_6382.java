// Stand-in for Minecraft's client/gui/screen/narration/NarrationMessageBuilder: where widgets put narration (no narrator here).
package net.minecraft;

public interface class_6382 {}
