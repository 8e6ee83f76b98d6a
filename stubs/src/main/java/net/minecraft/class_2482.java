// Stand-in for Minecraft's SlabBlock: a half block (TYPE top/bottom/double, default bottom).
package net.minecraft;

public class class_2482 extends class_2248 {
    public static final class_2754<class_2771> field_11501 = class_2754.method_11849("type", class_2771.values());

    public class_2482(class_4970.class_2251 settings) { super(settings.prop(field_11501, class_2771.field_12681)); }
}
