/*
 * Reports the language-inconsistency alert: one view when it is shown and one tap for each of its
 * two options, "apply" and "skip". The view sends eventType "account" with the alert name as
 * section. The taps send section "account" with the alert name as relativeObject, so matching the
 * two requires reading different fields.
 */
package com.lorroza.android.squarespaceapp.tracking

import com.lorroza.android.tracker.trackers.UiTracker
import javax.inject.Inject

class MemberAccountProductEventLogger @Inject constructor(
    private val uiTracker: UiTracker
) {

    fun onLocaleAlertView() {
        uiTracker.trackView(
            eventCategory = "screen",
            eventType = "account",
            section = "language-inconsistency-alert"
        )
    }

    @Suppress("ktlint")
    fun onUpdateMemberLocale() {
        uiTracker.trackInteract(
            eventCategory = "tap",
            eventType = "language-inconsistency-alert-option",
            section = "account",
            relativeObject = "language-inconsistency-alert",
            objectIdentifier = "apply"
        )
    }

    @Suppress("ktlint")
    fun onDismissMemberLocaleUpdate() {
        uiTracker.trackInteract(
            eventCategory = "tap",
            eventType = "language-inconsistency-alert-option",
            section = "account",
            relativeObject = "language-inconsistency-alert",
            objectIdentifier = "skip"
        )
    }
}
