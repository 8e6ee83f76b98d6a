// Stand-in for Minecraft's MerchantEntity: offers made on first ask from random trade factories; a trade counts a use of its offer.
package net.minecraft;

import java.util.*;

public abstract class class_3988 extends class_1308 implements class_1915 {
    protected class_1916 offers;

    protected class_3988(class_1299<? extends class_3988> type, class_1937 world) { super(type, world); }

    public class_1916 method_8264() {
        if (offers == null && world instanceof class_3218 sw) {
            offers = new class_1916();
            method_7237(sw);
        }
        return offers;
    }

    protected abstract void method_7237(class_3218 world);

    @Override public void method_8262(class_1914 offer) {
        offer.method_8244();
        afterUsing(offer);
    }

    protected void afterUsing(class_1914 offer) {}

    // Adds up to count offers, each from a different factory of the pool picked at random.
    protected void method_19170(class_3218 world, class_1916 offers, class_3853.class_1652[] pool, int count) {
        List<class_3853.class_1652> left = new ArrayList<>(Arrays.asList(pool));
        for (int added = 0; added < count && !left.isEmpty(); ) {
            class_1914 offer = left.remove(random.method_43048(left.size())).method_7246(world, this, random);
            if (offer != null) { offers.add(offer); added++; }
        }
    }
}
