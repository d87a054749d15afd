package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.Logger;

import retrofit2.Response;

/**
 * Turns error responses into exceptions: 401 into SquarespaceAuthException, 403 into
 * ApiPermissionException, any other (a redirect included) into UnhandledApiErrorException, which
 * keeps the response.
 */
final class SquarespaceErrorHandler {

    private static final Logger LOG = new Logger("SquarespaceErrorHandler");

    private SquarespaceErrorHandler() {
    }

    static void handleError(Response<?> response) throws SquarespaceAuthException {
        int code = response.code();
        String url = response.raw().request().url().toString();
        switch (code) {
            case 401:
                throw new SquarespaceAuthException(code, "Unauthorized: " + url);
            case 403:
                throw new ApiPermissionException(code, "Forbidden: " + url);
            default:
                LOG.warn("Unhandled error " + code + " for " + url);
                throw UnhandledApiErrorException.buildUnhandledApiException(response);
        }
    }
}
