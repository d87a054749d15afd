// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader;

import android.app.Application;

import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.sdk.reader.checkout.CheckoutManager;
import com.squareup.sdk.reader.hardware.ReaderManager;

/** Entry point: one authorization manager, one checkout manager and one reader manager per process. */
public final class ReaderSdk {

    private static final AuthorizationManager AUTHORIZATION_MANAGER = new AuthorizationManager();
    private static final CheckoutManager CHECKOUT_MANAGER = new CheckoutManager(AUTHORIZATION_MANAGER);
    private static final ReaderManager READER_MANAGER = new ReaderManager();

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

    public static ReaderManager readerManager() {
        return READER_MANAGER;
    }
}
