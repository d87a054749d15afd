/*
 * Builds ConnectedAccountsHelper instances. It pairs the per-call activity, client depot and
 * callbacks with the scheduler provider and operational event logger that are injected once into
 * the factory.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import android.app.Activity
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsCallbacks
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsHelper
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger
import javax.inject.Inject

class ConnectedAccountsHelperFactory @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val opEventLogger: OpEventLogger
) {
    /**
     * Returns a new helper on every call; nothing is cached or reused.
     */
    fun create(
        activity: Activity,
        clientDepot: ClientDepot,
        callbacks: ConnectedAccountsCallbacks
    ): ConnectedAccountsHelper {
        return ConnectedAccountsHelper(
            activity, clientDepot, callbacks, schedulerProvider, opEventLogger
        )
    }
}
