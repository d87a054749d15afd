/*
 * Receives Firebase Cloud Messaging callbacks through the FcmListenerService base that Hilt
 * generates around this class. A new token is stored, handed to IterableManager, and then
 * registered for every site, with the outcome only logged. An incoming message goes to
 * IterableManager first. Only if IterableManager declines is the message wrapped as a PushMessage
 * and passed to PushMessageRouter. Hilt injects the fields before these callbacks can use them.
 */
package com.lorroza.android.squarespaceapp.push

import com.google.firebase.messaging.RemoteMessage
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.push.DeviceIdTokenHolder
import com.lorroza.android.push.PushMessage
import com.lorroza.android.pushmessaging.FcmListenerService
import com.lorroza.android.squarespaceapp.marketing.IterableManager
import com.lorroza.android.squarespaceapp.repository.FirebaseTokenRepository
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.tracker.operational.OpEventLogger

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(FcmListenerService::class)
class PushListenerService : Hilt_PushListenerService() {

    @Inject
    internal lateinit var applicationInfo: ApplicationInfo

    @Inject
    lateinit var deviceIdTokenHolder: DeviceIdTokenHolder

    @Inject
    lateinit var eventLogger: OpEventLogger

    @Inject
    lateinit var iterableManager: IterableManager

    @Inject
    lateinit var pushMessageRouter: PushMessageRouter

    @Inject
    lateinit var repository: FirebaseTokenRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Supplies the base class with the injected operational logger.
     */
    override fun getOpEventLogger(): OpEventLogger {
        return eventLogger
    }

    override fun onNewToken(token: String) {
        deviceIdTokenHolder.updateToken(token)
        iterableManager.refreshPushToken()
        // The token holder and IterableManager are updated before this asynchronous site update
        // starts. The update runs on the schedulers applied by schedulerProvider.completable, and
        // a failure is only logged, with no retry.
        repository.updatePushTokenForAllSites("squarespaceapp")
            .compose(schedulerProvider.completable())
            .subscribe(
                {
                    LOG.info { "All sites have been registered with the new Firebase Token" }
                },
                { e ->
                    LOG.error(e) { "Unable to update sites with the new Firebase Token" }
                })
    }

    override fun onHandleMessage(message: RemoteMessage) {
        // A true result means IterableManager consumed the message, so it is not also routed.
        if (iterableManager.handleMessageReceived(this, message)) {
            return
        }

        val from = message.from
        val extras = message.data
        // The sender and the key-value data payload go into PushMessage unchanged, for the router
        // to pick a handler.
        val pushMessage = PushMessage(from, extras)

        pushMessageRouter.route(pushMessage)
    }

    companion object {

        private val LOG = Logger(PushListenerService::class)
    }
}
