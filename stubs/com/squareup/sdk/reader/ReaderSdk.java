// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader;

import android.app.Application;

import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.sdk.reader.checkout.CheckoutManager;

/** Entry point: one authorization manager and one checkout manager per process. */
public final class ReaderSdk {

    private static final AuthorizationManager AUTHORIZATION_MANAGER = new AuthorizationManager();
    private static final CheckoutManager CHECKOUT_MANAGER = new CheckoutManager(AUTHORIZATION_MANAGER);

    private static Application application;

    private ReaderSdk() {
    }

    public static void initialize(Application application) {
        ReaderSdk.application = application;
    }

    public static AuthorizationManager authorizationManager() {
        return AUTHORIZATION_MANAGER;
    }

    public static CheckoutManager checkoutManager() {
        return CHECKOUT_MANAGER;
    }
}
