// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Callbacks;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

/**
 * Authorizes the SDK for a location with a code from the seller's back end. There is no Square
 * service here to look the code up, so the code is taken as naming its location (the location id
 * reported is the code itself).
 */
public final class AuthorizationManager {

    private final Callbacks<Result<Location, ResultError<AuthorizeErrorCode>>> authorizeCallbacks = new Callbacks<>();
    private final Callbacks<Result<Void, ResultError<DeauthorizeErrorCode>>> deauthorizeCallbacks = new Callbacks<>();
    private volatile Location authorizedLocation;

    public AuthorizationState getAuthorizationState() {
        return new AuthorizationState(authorizedLocation != null);
    }

    public void authorize(String authorizationCode) {
        Location location = new Location(authorizationCode);
        authorizedLocation = location;
        authorizeCallbacks.post(Result.success(location));
    }

    public void deauthorize() {
        authorizedLocation = null;
        deauthorizeCallbacks.post(Result.success(null));
    }

    public CallbackReference addAuthorizeCallback(
            Callback<Result<Location, ResultError<AuthorizeErrorCode>>> callback) {
        return authorizeCallbacks.add(callback);
    }

    public CallbackReference addDeauthorizeCallback(
            Callback<Result<Void, ResultError<DeauthorizeErrorCode>>> callback) {
        return deauthorizeCallbacks.add(callback);
    }
}
