// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.authorization;

/** Whether the SDK is authorized at the moment it was asked. */
public final class AuthorizationState {

    private final boolean authorized;

    AuthorizationState(boolean authorized) {
        this.authorized = authorized;
    }

    public boolean isAuthorized() {
        return authorized;
    }
}
