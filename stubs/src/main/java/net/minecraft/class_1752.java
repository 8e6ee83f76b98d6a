// Stand-in for Minecraft's BoneMealItem: here nothing grows from plain bone meal (BetterBonemealMixin adds growth).
package net.minecraft;

public class class_1752 extends class_1792 {
    public class_1752(class_1792.class_1793 settings) { super(settings); }

    @Override public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
}
