// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.checkout;

/** Payment types a checkout may offer besides card payments through a reader. */
public enum AdditionalPaymentType {
    CASH,
    MANUAL_CARD_ENTRY
}
