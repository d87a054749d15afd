/*
 * Reports connectivity from the system's active network as ConnectivityManager sees it. The
 * Context constructor looks the manager up through the application context, so holding a connector
 * does not keep an activity alive; the other constructor takes a manager directly, for injection
 * or tests.
 */
package com.lorroza.android.commons.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device currently has a network connection.
 */
public class NetworkConnector {

    private final ConnectivityManager connectivityManager;

    public NetworkConnector(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public NetworkConnector(Context context) {
        this((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @SuppressWarnings("deprecation")
    public boolean isConnected() {
        // A missing manager counts as offline instead of throwing.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public boolean isNotConnected() {
        return !isConnected();
    }
}
