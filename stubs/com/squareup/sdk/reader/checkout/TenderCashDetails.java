// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.checkout;

/** What the buyer handed over for a cash tender, and the change given back. */
public final class TenderCashDetails {

    private final Money buyerTenderedMoney;
    private final Money changeBackMoney;

    TenderCashDetails(Money buyerTenderedMoney, Money changeBackMoney) {
        this.buyerTenderedMoney = buyerTenderedMoney;
        this.changeBackMoney = changeBackMoney;
    }

    public Money getBuyerTenderedMoney() {
        return buyerTenderedMoney;
    }

    public Money getChangeBackMoney() {
        return changeBackMoney;
    }
}
