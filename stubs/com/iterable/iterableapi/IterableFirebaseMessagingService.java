// Stand-in for the Iterable marketing SDK (not served by any registry): only the members this app calls.
package com.iterable.iterableapi;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/** Hooks for the app's own Firebase messaging service. */
public final class IterableFirebaseMessagingService {

    /** Iterable's push messages carry their metadata under this data key. */
    private static final String ITERABLE_DATA_KEY = "itbl";

    private IterableFirebaseMessagingService() {
    }

    /**
     * Returns whether the message is Iterable's (and so is handled here); any other message is
     * left to the caller.
     */
    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        return remoteMessage.getData().containsKey(ITERABLE_DATA_KEY);
    }

    /** With no Iterable service to register the new token with, there is nothing to do. */
    public static void handleTokenRefresh() {
    }
}
