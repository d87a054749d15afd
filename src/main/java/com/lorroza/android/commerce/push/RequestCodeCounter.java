package com.lorroza.android.commerce.push;

import com.lorroza.android.commerce.internal.PreferenceAccessor;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The counter is seeded from preferences, so values carry on across restarts.
 */
@Singleton
public class RequestCodeCounter {

    private final AtomicInteger requestCodeCounter;
    private final PreferenceAccessor preferenceAccessor;

    @Inject
    public RequestCodeCounter(PreferenceAccessor preferenceAccessor) {
        this.requestCodeCounter = new AtomicInteger(preferenceAccessor.getRequestCounter());
        this.preferenceAccessor = preferenceAccessor;
    }

    /**
     * Returns the value before adding: at 5, getAndAdd(1) returns 5 and leaves 6 in memory and in
     * preferences. It wraps to negative past Integer.MAX_VALUE.
     */
    public synchronized int getAndAdd(int delta) {
        int andAdd = requestCodeCounter.getAndAdd(delta);
        preferenceAccessor.setRequestCounter(andAdd + delta);
        return andAdd;
    }


}
