// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.checkout;

/** ISO 4217 codes of the currencies of the countries where Square takes card payments. */
public enum CurrencyCode {
    AUD,
    CAD,
    EUR,
    GBP,
    JPY,
    USD
}
