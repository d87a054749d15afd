/*
 * Asks React Native to rebuild its context in the background, but only when creation of a context
 * has already begun.
 */
package com.lorroza.android.squarespaceapp.react

import com.facebook.react.ReactInstanceManager
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Restarts the ReactInstanceManager.
 */
@Singleton
class ReactNativeRestarter @Inject constructor(
    private val reactInstanceManagerProvider: Provider<ReactInstanceManager>
) {

    private val log = Logger(ReactNativeRestarter::class)

    fun restart() {
        // The manager is taken from the provider on each call rather than held as a field.
        val instanceManager = reactInstanceManagerProvider.get()

        // If creation of an initial context has not started, there is nothing to recreate, so the
        // call returns after a debug log.
        if (!instanceManager.hasStartedCreatingInitialContext()) {
            log.debug { "React Native has no context, so restart has been ignored" }
            return
        }

        // A failure is logged as a warning instead of being thrown back to callers such as the
        // locale callback.
        runCatching {
            instanceManager.recreateReactContextInBackground()
        }.onFailure {
            log.warn(it) { "React Native restart request failed" }
        }
    }
}
