// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.checkout;

/** Why a checkout ended without a payment. */
public enum CheckoutErrorCode {
    /** The SDK was not authorized for a location. */
    SDK_NOT_AUTHORIZED,
    /** The checkout could not be run as asked (here: no card reader). */
    USAGE_ERROR
}
