// Stand-in for Minecraft's client/render/entity/state/BipedEntityRenderState: what a biped's render reads (the chest stack).
package net.minecraft;

public class class_10034 {
    public class_1799 field_53418 = class_1799.field_8037;
}
