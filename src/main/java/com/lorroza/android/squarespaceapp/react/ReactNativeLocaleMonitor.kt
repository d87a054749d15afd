package com.lorroza.android.squarespaceapp.react

import android.app.Application

import com.lorroza.android.localization.CurrentLocaleProvider

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sets up a [ReactNativeLocaleChangeCallback] instance to look for locale changes on the device
 * to reset the [ReactInstanceManager] when this changes.
 */
@Singleton
class ReactNativeLocaleMonitor @Inject constructor(
    private val application: Application,
    private val currentLocaleProvider: CurrentLocaleProvider,
    private val reactNativeRestarter: ReactNativeRestarter
) {

    private var isRegistered = false

    /**
     * Repeat calls return early, so this instance registers at most one callback and each locale
     * change triggers a single restart.
     */
    fun register() {
        if (isRegistered) return

        application.registerComponentCallbacks(
            ReactNativeLocaleChangeCallback(currentLocaleProvider, reactNativeRestarter)
        )

        isRegistered = true
    }
}
