/*
 * Asks FeatureClient to refresh feature values without blocking the caller. The work runs on the
 * io scheduler, and the result is handled on main, where success and failure are only logged.
 */
package com.lorroza.android.squarespaceapp.internal.features

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.features.FeatureClient
import javax.inject.Inject

class FeatureRefresher @Inject constructor(
    private val featureClient: FeatureClient,
    private val schedulerProvider: SchedulerProvider
) {
    private val log = Logger(FeatureRefresher::class)

    fun triggerRefresh(force: Boolean = false) {
        // The subscription is not kept, so a started refresh cannot be cancelled here.
        featureClient.refresh(force)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { log.debug { "Feature value refresh complete" } },
                { e -> log.warn(e) { "Feature value refresh failed" } }
            )
    }
}
