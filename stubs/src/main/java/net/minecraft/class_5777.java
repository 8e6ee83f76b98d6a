// Stand-in for Minecraft's GlowLichenBlock: glow lichen (its growth is the mod's bone meal).
package net.minecraft;

public class class_5777 extends class_2248 {
    public class_5777(class_4970.class_2251 settings) { super(settings); }
}
