// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.checkout;

import java.util.List;

/** A completed payment. No payment completes here, so nothing creates one. */
public final class CheckoutResult {

    private final String transactionId;
    private final String transactionClientId;
    private final String locationId;
    private final Money totalMoney;
    private final List<Tender> tenders;

    CheckoutResult(String transactionId, String transactionClientId, String locationId, Money totalMoney,
            List<Tender> tenders) {
        this.transactionId = transactionId;
        this.transactionClientId = transactionClientId;
        this.locationId = locationId;
        this.totalMoney = totalMoney;
        this.tenders = tenders;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionClientId() {
        return transactionClientId;
    }

    public String getLocationId() {
        return locationId;
    }

    public Money getTotalMoney() {
        return totalMoney;
    }

    public List<Tender> getTenders() {
        return tenders;
    }
}
