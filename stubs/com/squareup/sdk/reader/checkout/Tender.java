// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.checkout;

/** One way a payment was tendered. */
public final class Tender {

    public enum Type {
        CARD,
        CASH
    }

    private final Type type;
    private final TenderCashDetails cashDetails;

    Tender(Type type, TenderCashDetails cashDetails) {
        this.type = type;
        this.cashDetails = cashDetails;
    }

    public Type getType() {
        return type;
    }

    public TenderCashDetails getCashDetails() {
        return cashDetails;
    }
}
