// Stand-in for Minecraft's BambooBlock: bamboo (its growth is the mod's bone meal).
package net.minecraft;

public class class_2211 extends class_2248 {
    public class_2211(class_4970.class_2251 settings) { super(settings); }
}
