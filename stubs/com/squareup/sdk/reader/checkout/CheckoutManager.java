// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.checkout;

import android.content.Context;

import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Callbacks;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

/**
 * Takes payments through Square's checkout flow. No card reader or Square service is available
 * here, so no payment is ever taken: every checkout ends in an error result, delivered to the
 * checkout callbacks as the checkout flow would deliver it.
 */
public final class CheckoutManager {

    private final AuthorizationManager authorizationManager;
    private final Callbacks<Result<CheckoutResult, ResultError<CheckoutErrorCode>>> checkoutCallbacks = new Callbacks<>();

    public CheckoutManager(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }

    public void startCheckoutActivity(Context context, CheckoutParameters checkoutParameters) {
        ResultError<CheckoutErrorCode> error;
        if (!authorizationManager.getAuthorizationState().isAuthorized()) {
            error = new ResultError<>(CheckoutErrorCode.SDK_NOT_AUTHORIZED,
                    "Reader SDK is not authorized.");
        } else {
            error = new ResultError<>(CheckoutErrorCode.USAGE_ERROR,
                    "No card reader is available to take a payment of " + checkoutParameters.getAmountMoney() + ".");
        }
        checkoutCallbacks.post(Result.error(error));
    }

    public CallbackReference addCheckoutActivityCallback(
            Callback<Result<CheckoutResult, ResultError<CheckoutErrorCode>>> callback) {
        return checkoutCallbacks.add(callback);
    }
}
