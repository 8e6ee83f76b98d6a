// Stand-in for Minecraft's MerchantScreenHandler: two payment slots, the result of the first offer they pay for; taking it is the trade.
package net.minecraft;

public class class_1728 extends class_1703 {
    private final class_1915 merchant;
    private final class_1263 payment = new class_1263.Simple(2, () -> method_7609(this.payment)), result = new class_1263.Simple(1, null);
    private class_1914 offer;

    public class_1728(int syncId, class_1263 playerInventory, class_1915 merchant) {
        super(syncId);
        this.merchant = merchant;
        method_7621(new class_1735(payment, 0, 136, 37));
        method_7621(new class_1735(payment, 1, 162, 37));
        method_7621(new class_1735(result, 0, 220, 37) {
            @Override public boolean method_7680(class_1799 stack) { return false; }

            // The game's TradeOutputSlot: the payment is used up, then the merchant trades the offer.
            @Override public void method_7667(class_1657 player, class_1799 stack) {
                class_1914 traded = offer;
                payment.method_5438(0).method_7934(traded.method_8246().method_7947());
                merchant.method_8262(traded);
                payment.method_5431();
            }
        });
        addPlayerSlots(playerInventory, 108, 84);
    }

    // The game's MerchantInventory update: the first offer the payment matches; its sell item unless it is used up.
    @Override public void method_7609(class_1263 inventory) {
        if (inventory == payment) {
            class_1799 pay = payment.method_5438(0);
            offer = merchant.method_8264().stream().filter(o -> pay.method_31574(o.method_8246().method_7909())
                && pay.method_7947() >= o.method_8246().method_7947()).findFirst().orElse(null);
            result.method_5447(0, offer == null || offer.method_8255() ? class_1799.field_8037 : offer.method_8250().method_7972());
        }
        super.method_7609(inventory);
    }
}
