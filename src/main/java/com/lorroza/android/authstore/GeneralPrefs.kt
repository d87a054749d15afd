/*
 * Exposes app-wide flags, a last-read feature message ID and a counter as properties, each bound
 * to one key in the given SharedPreferences through typed get and put helpers called on prefs.
 * Reads use the default named at each property, so an unset key reads as that default. Two
 * functions expose hasCompletedFeedback and setUpPosHiddenCount as Rx Observables over the same
 * keys the properties use.
 */
package com.lorroza.android.authstore

import android.content.SharedPreferences
import io.reactivex.Observable

class GeneralPrefs(private val prefs: SharedPreferences) {

    /**
     * No default is passed here, unlike every other flag in this class.
     */
    var hasCompletedFeedback
        get() = prefs.getBoolean(PREF_KEY_HAS_COMPLETED_FEEDBACK)
        set(completedFeedback) = prefs.put(PREF_KEY_HAS_COMPLETED_FEEDBACK, completedFeedback)

    /**
     * Defaults to true, so feedback is requested until false is stored.
     */
    var shouldRequestFeedback
        get() = prefs.getBoolean(PREF_KEY_SHOULD_REQUEST_FEEDBACK, true)
        set(completedFeedback) = prefs.put(PREF_KEY_SHOULD_REQUEST_FEEDBACK, completedFeedback)

    var hasPressedAddContactPage
        get() = prefs.getBoolean(PREF_KEY_HAS_PRESSED_ADD_CONTACT_PAGE, false)
        set(value) = prefs.put(PREF_KEY_HAS_PRESSED_ADD_CONTACT_PAGE, value)

    /**
     * Null when no message ID has been stored.
     */
    var lastFeatureMessageIdRead
        get() = prefs.getString(PREF_KEY_LAST_FEATURE_MESSAGE_READ, null)
        set(lastFeatureMessageId) = prefs.put(PREF_KEY_LAST_FEATURE_MESSAGE_READ, lastFeatureMessageId)

    /**
     * Defaults to true, so it is on unless turned off; notificationsEnabled below works the same
     * way.
     */
    var unsavedChangesEnabled
        get() = prefs.getBoolean(PREF_KEY_UNSAVED_CHANGES_NOTIFICATION_ENABLED, true)
        set(enabled) = prefs.put(PREF_KEY_UNSAVED_CHANGES_NOTIFICATION_ENABLED, enabled)

    var notificationsEnabled
        get() = prefs.getBoolean(PREF_KEY_NOTIFICATION_ENABLED, true)
        set(enabled) = prefs.put(PREF_KEY_NOTIFICATION_ENABLED, enabled)

    var firstTimeCommercePushRegistrationSucceeded
        get() = prefs.getBoolean(PREF_KEY_COMMERCE_PUSH_FIRST, false)
        set(value) = prefs.put(PREF_KEY_COMMERCE_PUSH_FIRST, value)

    /**
     * Reads 0 when never set; observeSetUpPosHiddenCount watches this same key.
     */
    var setUpPosHiddenCount
        get() = prefs.getInt(PREF_KEY_SET_UP_POS_HIDDEN_COUNT, 0)
        set(value) = prefs.put(PREF_KEY_SET_UP_POS_HIDDEN_COUNT, value)

    fun clear() = prefs.clear()

    fun observeHasCompletedFeedback(): Observable<Boolean> = prefs.observeBoolean(PREF_KEY_HAS_COMPLETED_FEEDBACK)

    fun observeSetUpPosHiddenCount(): Observable<Int> = prefs.observeInt(PREF_KEY_SET_UP_POS_HIDDEN_COUNT)

    companion object {
        private const val PREF_KEY_HAS_COMPLETED_FEEDBACK = "hasCompletedFeedback"
        private const val PREF_KEY_SHOULD_REQUEST_FEEDBACK = "shouldRequestFeedback"
        private const val PREF_KEY_HAS_PRESSED_ADD_CONTACT_PAGE = "hasPressedAddContactPage"
        private const val PREF_KEY_LAST_FEATURE_MESSAGE_READ = "lastFeatureMessageRead"
        private const val PREF_KEY_UNSAVED_CHANGES_NOTIFICATION_ENABLED = "unsavedChangesEnabled"
        private const val PREF_KEY_NOTIFICATION_ENABLED = "notificationsEnabled"
        private const val PREF_KEY_COMMERCE_PUSH_FIRST = "firstTimeCommercePushRegistrationSucceeded"
        private const val PREF_KEY_SET_UP_POS_HIDDEN_COUNT = "setUpPosHiddenCount"
    }
}
