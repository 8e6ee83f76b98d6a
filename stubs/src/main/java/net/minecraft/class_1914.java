// Stand-in for Minecraft's TradeOffer: what a merchant takes and gives, how often it may be traded, and the experience a trade gives it.
package net.minecraft;

public class class_1914 {
    private final class_1799 buy;
    private final class_1799 sell;
    private final int maxUses;
    private final int merchantExperience;
    private int uses;

    public class_1914(class_1799 buy, class_1799 sell, int maxUses, int merchantExperience) {
        this.buy = buy;
        this.sell = sell;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
    }

    public class_1799 method_8246() { return buy; }

    public class_1799 method_8250() { return sell; }

    public int method_8249() { return uses; }

    public int method_19279() { return merchantExperience; }

    public void method_8244() { uses++; }

    public void method_19275() { uses = 0; }

    public boolean method_8255() { return uses >= maxUses; }
}
