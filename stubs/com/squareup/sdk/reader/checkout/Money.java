// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.checkout;

/** An amount in the smallest unit of its currency (cents for USD). */
public final class Money {

    private final long amount;
    private final CurrencyCode currencyCode;

    public Money(long amount, CurrencyCode currencyCode) {
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    public long getAmount() {
        return amount;
    }

    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public String toString() {
        return amount + " " + currencyCode;
    }
}
