/*
 * Exposes one PublishRelay per singleton scope, through which any holder can push or observe
 * refresh-all-orders events.
 */
package com.lorroza.android.commerce.business.order;

import com.jakewharton.rxrelay2.PublishRelay;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RefreshOrdersBridge {

    /**
     * Delivers each event only to the subscribers present at that moment, with no replay, and
     * never terminates.
     */
    private final PublishRelay<Object> refreshAllOrdersBridge = PublishRelay.create();

    @Inject
    public RefreshOrdersBridge() {
    }

    public PublishRelay<Object> getRefreshAllOrdersBridgeRelay() {
        return refreshAllOrdersBridge;
    }
}
