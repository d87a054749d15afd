/*
 * Exposes one SharedPreferences instance as typed properties, where each getter reads and each
 * setter writes one fixed key from the companion object on every access, with nothing cached here.
 * Reads use either the Android getters with an explicit default or the imported single-argument
 * extensions, and every write goes through the imported put extension. Four boolean keys can also
 * be watched as RxJava Observables, and clear acts on the backing store as a whole.
 */
package com.lorroza.android.squarespaceapp.storage

import android.content.SharedPreferences

import com.lorroza.android.squarespaceapp.extensions.clear
import com.lorroza.android.squarespaceapp.extensions.getBoolean
import com.lorroza.android.squarespaceapp.extensions.getInt
import com.lorroza.android.squarespaceapp.extensions.observeBoolean
import com.lorroza.android.squarespaceapp.extensions.put

import io.reactivex.Observable

class GeneralPrefs(private val prefs: SharedPreferences) {

    /**
     * Read with the single-argument getBoolean extension, so the value for an unset key is
     * whatever that extension supplies, unlike the getters below that pass false explicitly.
     */
    var hasCompletedFeedback: Boolean
        get() = prefs.getBoolean(PREF_KEY_HAS_COMPLETED_FEEDBACK)
        set(value) = prefs.put(PREF_KEY_HAS_COMPLETED_FEEDBACK, value)

    var shouldRequestFeedback: Boolean
        get() = prefs.getBoolean(PREF_KEY_SHOULD_REQUEST_FEEDBACK)
        set(value) = prefs.put(PREF_KEY_SHOULD_REQUEST_FEEDBACK, value)

    /**
     * Kotlin turns getStartedViewCount++ into a get followed by a set, so an increment is two
     * separate preference accesses.
     */
    var getStartedViewCount: Int
        get() = prefs.getInt(PREF_KEY_GET_STARTED_VIEW_COUNT)
        set(value) = prefs.put(PREF_KEY_GET_STARTED_VIEW_COUNT, value)

    /**
     * Passing a default selects the SharedPreferences member getBoolean, because members win over
     * extensions, so an unset key reads as false.
     */
    var isGetStartedHidden: Boolean
        get() = prefs.getBoolean(PREF_KEY_IS_GET_STARTED_HIDDEN, false)
        set(value) = prefs.put(PREF_KEY_IS_GET_STARTED_HIDDEN, value)

    var isGetStartedCarouselHidden: Boolean
        get() = prefs.getBoolean(PREF_KEY_IS_GET_STARTED_CAROUSEL_HIDDEN, false)
        set(value) = prefs.put(PREF_KEY_IS_GET_STARTED_CAROUSEL_HIDDEN, value)

    var isGetStartedCarouselEditHomepageHidden: Boolean
        get() = prefs.getBoolean(PREF_KEY_IS_GET_STARTED_CAROUSEL_EDIT_HOMEPAGE_HIDDEN, false)
        set(value) = prefs.put(PREF_KEY_IS_GET_STARTED_CAROUSEL_EDIT_HOMEPAGE_HIDDEN, value)

    var isGetStartedCarouselStyleSiteHidden: Boolean
        get() = prefs.getBoolean(PREF_KEY_IS_GET_STARTED_CAROUSEL_STYLE_SITE_HIDDEN, false)
        set(value) = prefs.put(PREF_KEY_IS_GET_STARTED_CAROUSEL_STYLE_SITE_HIDDEN, value)

    var isGetStartedCarouselEditHeaderHidden: Boolean
        get() = prefs.getBoolean(PREF_KEY_IS_GET_STARTED_CAROUSEL_EDIT_HEADER_HIDDEN, false)
        set(value) = prefs.put(PREF_KEY_IS_GET_STARTED_CAROUSEL_EDIT_HEADER_HIDDEN, value)

    var hasPressedAddContactPage: Boolean
        get() = prefs.getBoolean(PREF_KEY_HAS_PRESSED_ADD_CONTACT_PAGE, false)
        set(value) = prefs.put(PREF_KEY_HAS_PRESSED_ADD_CONTACT_PAGE, value)

    /**
     * Nullable because getString with a null default returns null until an id has been stored
     * under this key.
     */
    var lastFeatureMessageIdRead: String?
        get() = prefs.getString(PREF_KEY_LAST_FEATURE_MESSAGE_READ, null)
        set(value) = prefs.put(PREF_KEY_LAST_FEATURE_MESSAGE_READ, value)

    var unsavedChangesEnabled: Boolean
        get() = prefs.getBoolean(PREF_KEY_UNSAVED_CHANGES_NOTIFICATION_ENABLED, true)
        set(value) = prefs.put(PREF_KEY_UNSAVED_CHANGES_NOTIFICATION_ENABLED, value)

    var notificationsEnabled: Boolean
        get() = prefs.getBoolean(PREF_KEY_NOTIFICATION_ENABLED, true)
        set(value) = prefs.put(PREF_KEY_NOTIFICATION_ENABLED, value)

    /**
     * Delegates to the imported clear extension on the injected SharedPreferences rather than
     * removing only the keys declared in this class.
     */
    fun clear() = prefs.clear()

    /**
     * Only this key and the three below are exposed as streams through observeBoolean; every other
     * property must be read again to see a change.
     */
    fun observeHasCompletedFeedback(): Observable<Boolean> = prefs.observeBoolean(PREF_KEY_HAS_COMPLETED_FEEDBACK)

    fun observeShouldRequestFeedback(): Observable<Boolean> = prefs.observeBoolean(PREF_KEY_SHOULD_REQUEST_FEEDBACK)

    fun observeIsGetStartedHidden(): Observable<Boolean> = prefs.observeBoolean(PREF_KEY_IS_GET_STARTED_HIDDEN)

    fun observeIsGetStartedCarouselHidden(): Observable<Boolean> = prefs.observeBoolean(PREF_KEY_IS_GET_STARTED_CAROUSEL_HIDDEN)

    /**
     * These strings are the keys stored in the preferences file, so renaming one makes the value
     * saved under the old name unreachable.
     */
    companion object {

        // Whether the user has completed the feedback flow
        private const val PREF_KEY_HAS_COMPLETED_FEEDBACK = "hasCompletedFeedback"

        // Whether we should request feedback from the user
        private const val PREF_KEY_SHOULD_REQUEST_FEEDBACK = "shouldRequestFeedback"

        // The user's preference for unsaved changes notifications.
        // Defaults to enabled (true).
        private const val PREF_KEY_UNSAVED_CHANGES_NOTIFICATION_ENABLED = "unsavedChangesEnabled"

        // The user's preference for notifications.
        // Defaults to enabled (true).
        private const val PREF_KEY_NOTIFICATION_ENABLED = "notificationsEnabled"

        // The id of the last feature message read
        private const val PREF_KEY_LAST_FEATURE_MESSAGE_READ = "lastFeatureMessageRead"

        // The number of times "Get Started" has been viewed
        private const val PREF_KEY_GET_STARTED_VIEW_COUNT = "getStartedViewCount"
        // Each of these visibility flags is read with an explicit false default and has no
        // observer except isGetStartedHidden and isGetStartedCarouselHidden.
        private const val PREF_KEY_IS_GET_STARTED_HIDDEN = "isGetStartedHidden"
        private const val PREF_KEY_IS_GET_STARTED_CAROUSEL_HIDDEN = "isGetStartedCarouselHidden"
        private const val PREF_KEY_IS_GET_STARTED_CAROUSEL_EDIT_HOMEPAGE_HIDDEN = "isGetStartedCarouselEditHomepageHidden"
        private const val PREF_KEY_IS_GET_STARTED_CAROUSEL_STYLE_SITE_HIDDEN = "isGetStartedCarouselStyleSiteHidden"
        private const val PREF_KEY_IS_GET_STARTED_CAROUSEL_EDIT_HEADER_HIDDEN = "isGetStartedCarouselEditHeaderHidden"

        // Whether the user has pressed add contact page
        private const val PREF_KEY_HAS_PRESSED_ADD_CONTACT_PAGE = "hasPressedAddContactPage"
    }
}
