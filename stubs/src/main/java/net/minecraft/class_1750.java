// Stand-in for Minecraft's ItemPlacementContext: where a placed block goes (the clicked block if replaceable, else beside it).
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 pos;
    private final boolean replaceClicked;

    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.hit);
        replaceClicked = context.method_8045().method_8320(hit.method_17777()).method_45474();
        pos = replaceClicked ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780());
    }

    @Override public class_2338 method_8037() { return pos; }

    public boolean method_7716() { return replaceClicked || method_8045().method_8320(pos).method_45474(); }
}
