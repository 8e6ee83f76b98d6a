// Stand-in for Minecraft's Merchant: something a player trades with.
package net.minecraft;

public interface class_1915 {
    // Called when a player completes a trade of offer.
    void method_8262(class_1914 offer);

    class_1916 method_8264();
}
