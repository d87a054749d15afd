/*
 * Passes traffic-anomaly push messages on to their handler only for members with full access.
 * canHandle defers the check entirely to TrafficAnomalyPushMessageHandler. handle reads the
 * account permission on the io scheduler and, on the main scheduler, forwards the message only
 * when that permission is FULL_ACCESS.
 */
package com.lorroza.android.squarespaceapp.push

import com.lorroza.android.analytics.push.anomaly.TrafficAnomalyPushMessageHandler
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.push.PushMessage
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository

import javax.inject.Inject

class AnalyticsPushHandler @Inject constructor(
    private val trafficAnomalyPushMessageHandler: TrafficAnomalyPushMessageHandler,
    private val schedulerProvider: SchedulerProvider,
    private val accountPermissionsRepository: AccountPermissionsRepository
) {

    fun canHandle(pushMessage: PushMessage): Boolean {
        return trafficAnomalyPushMessageHandler.canHandle(pushMessage)
    }

    fun handle(pushMessage: PushMessage) {
        accountPermissionsRepository.get()
            .map {
                // Any permission other than FULL_ACCESS counts as not admin, and the message is
                // then dropped silently.
                it == AccountPermission.FULL_ACCESS
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { isAdmin ->
                    if (isAdmin) {
                        // Reached on the main scheduler. If the permission read fails, the error
                        // callback below only logs, so the push is lost.
                        trafficAnomalyPushMessageHandler.handle(pushMessage)
                    }
                },
                { e ->
                    LOG.error(e) { "An error occurred when observing accountPermissionsRepository for account permission!" }
                })
    }

    companion object {
        private val LOG = Logger(AnalyticsPushHandler::class)
    }
}
