// Stand-in for Minecraft's LeveledCauldronBlock: a cauldron holding 1..3 levels of water.
package net.minecraft;

public class class_5556 extends class_2248 {
    public class_5556(class_4970.class_2251 settings) { super(settings.prop(class_2741.field_12513, 1).loot("cauldron")); }
}
