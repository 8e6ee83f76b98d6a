// Stand-in for Minecraft's AnvilScreenHandler: renames the first input; combining two inputs (repair, enchantments) is not rebuilt.
package net.minecraft;

public class class_1706 extends class_4861 {
    private final class_3915 field_7770 = class_3915.method_17403();
    private String field_7774;

    public class_1706(int syncId, class_1263 playerInventory) { super(syncId, playerInventory); }

    // The rename box's text, as the client's rename packet sets it.
    public boolean method_7625(String name) {
        field_7774 = name;
        method_24928();
        return true;
    }

    @Override
    public void method_24928() {
        class_1799 input = field_22480.method_5438(0), result = class_1799.field_8037;
        int cost = 0;
        if (!input.method_7960() && field_22480.method_5438(1).method_7960() && field_7774 != null
                && !class_3544.method_57181(field_7774) && !field_7774.equals(input.method_7964().getString())) {
            result = input.method_7972();
            result.method_57379(class_9334.field_49631, class_2561.method_43470(field_7774));
            cost = 1;
        }
        field_7770.method_17404(cost);
        field_22479.method_5447(0, result);
        method_7623();
    }

    // The game also asks for enough experience levels and takes them; player levels are not kept here.
    @Override
    protected boolean method_7818(class_1657 player, boolean present) { return present && field_7770.method_17407() > 0; }

    @Override
    protected void method_7817(class_1657 player, class_1799 stack) {
        field_22480.method_5447(0, class_1799.field_8037);
        field_22480.method_5447(1, class_1799.field_8037);
        field_7770.method_17404(0);
    }
}
