/*
 * Restarts React Native when the device configuration changes and the provider now reports a
 * different locale.
 */
package com.lorroza.android.squarespaceapp.react

import android.content.res.Configuration

import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.squarespaceapp.util.stubs.ComponentCallbacksStub

import kotlin.properties.Delegates

/**
 *  Invalidates the [ReactInstanceManager] whenever the locale changes.
 */
internal class ReactNativeLocaleChangeCallback(
    private val currentLocaleProvider: CurrentLocaleProvider,
    private val reactNativeRestarter: ReactNativeRestarter
) : ComponentCallbacksStub {

    /**
     * The starting value is read once, at construction. The observer runs after every assignment,
     * so configuration changes that leave the locale equal do not trigger a restart.
     */
    private var locale by Delegates.observable(currentLocaleProvider.locale) { _, old, new ->
        if (old != new) {
            reactNativeRestarter.restart()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        locale = currentLocaleProvider.locale
    }
}
