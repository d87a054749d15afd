// Stand-in for the Iterable marketing SDK (not served by any registry): only the members this app calls.
package com.iterable.iterableapi;

import android.content.Context;

import androidx.annotation.Nullable;

/** The SDK singleton: keeps the key, config and user it is given; no Iterable service is reached. */
public final class IterableApi {

    private static final IterableApi INSTANCE = new IterableApi();

    private Context context;
    private String apiKey;
    private IterableConfig config;
    private String userId;

    private IterableApi() {
    }

    public static IterableApi getInstance() {
        return INSTANCE;
    }

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        synchronized (INSTANCE) {
            INSTANCE.context = context.getApplicationContext();
            INSTANCE.apiKey = apiKey;
            INSTANCE.config = config;
        }
    }

    public synchronized void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
