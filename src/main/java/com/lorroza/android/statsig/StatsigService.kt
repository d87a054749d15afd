package com.lorroza.android.statsig

import android.app.Application
import com.lorroza.android.statsig.impl.StatsigUserProvider
import com.lorroza.mobile.logger.Logger
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Reads feature gates from Statsig.
 *
 * Statsig is initialized on [scope] as soon as the service is created; until that has finished,
 * every gate reads false and there are no overrides.
 */
class StatsigService(
    private val application: Application,
    private val scope: CoroutineScope,
    private val userProvider: StatsigUserProvider,
    private val logger: Logger,
    private val clientKey: String,
    private val options: StatsigOptions
) {

    private val initialization: Deferred<Unit> = scope.async { initialize() }

    private suspend fun initialize() {
        try {
            Statsig.initialize(application, clientKey, userProvider.user, options)
        } catch (e: Exception) {
            logger.error(e, "Statsig initialization failed")
        }
    }

    /**
     * Fetches the gate values again, for the user signed in now.
     */
    suspend fun refresh() {
        initialization.await()
        try {
            Statsig.updateUser(userProvider.user)
        } catch (e: Exception) {
            logger.error(e, "Statsig refresh failed")
        }
    }

    /**
     * The gate's value for the current user; an override set on this device wins.
     */
    fun checkGate(gate: FeatureGate): Boolean =
        Statsig.isInitialized() && Statsig.checkGate(gate.id)

    /**
     * The gate values overridden on this device, by gate id.
     */
    val overrides: Map<String, Boolean>
        get() = if (Statsig.isInitialized()) Statsig.getAllOverrides().gates else emptyMap()
}
