/*
 * Gives typed boolean flags over a lifetime-persistent key-value store. The flags record which
 * permissions were denied and whether welcome screens should show. Each property reads and writes
 * the store directly on every access, and the class keeps no state of its own.
 */
package com.lorroza.android.commerce.pos.onboarding

import com.lorroza.android.core.keyed.LifetimePersistent
import com.lorroza.android.core.keyed.PersistentStore
import javax.inject.Inject

class PosPreferences @Inject constructor(
        @LifetimePersistent private val store: PersistentStore) {

    var isStorageDenied: Boolean
        get() = store.getBoolean(POS_STORAGE_DENIED, false)
        set(isStorageDenied) {
            store.putBoolean(POS_STORAGE_DENIED, isStorageDenied)
        }

    var isLocationDenied: Boolean
        get() = store.getBoolean(POS_LOCATION_DENIED, false)
        set(isLocationDenied) {
            store.putBoolean(POS_LOCATION_DENIED, isLocationDenied)
        }

    var isPhoneStateDenied: Boolean
        get() = store.getBoolean(POS_PHONE_STATE, false)
        set(isPhoneStateDenied) {
            store.putBoolean(POS_PHONE_STATE, isPhoneStateDenied)
        }

    /**
     * Defaults to true when unset, unlike the other flags, so the welcome screen shows until
     * something writes false.
     */
    var showWelcomeScreen: Boolean
        get() = store.getBoolean(POS_WELCOME_SCREEN_SEEN, true)
        set(showWelcomeScreen) {
            store.putBoolean(POS_WELCOME_SCREEN_SEEN, showWelcomeScreen)
        }

    /**
     * Defaults to false when unset, so showing on app launch must be turned on explicitly.
     */
    var showWelcomeScreenOnAppLaunch: Boolean
        get() = store.getBoolean(POS_FIRST_LAUNCH_SEEN, false)
        set(showOnAppLaunch) {
            store.putBoolean(POS_FIRST_LAUNCH_SEEN, showOnAppLaunch)
        }
}
