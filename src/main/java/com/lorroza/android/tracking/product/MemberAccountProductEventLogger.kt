/*
 * Logs the account-section language alert: one view event when the alert is shown, and one tap
 * event for whichever option the member picks. Each method forwards fixed identifiers to the
 * injected tracker.
 */
package com.lorroza.android.tracking.product

import javax.inject.Inject

class MemberAccountProductEventLogger @Inject constructor(private val tracker: ProductEventTracker) {

    fun onLocaleAlertView() = tracker.trackView(
        objectTypeIdentifier = "screen",
        sectionIdentifier = "account",
        objectIdentifier = "language-inconsistency-alert",
    )

    /**
     * The apply and skip taps match in every field except objectIdentifier, which is "apply" here
     * and "skip" below.
     */
    fun onUpdateMemberLocale() = tracker.trackInteract(
        modeIdentifier = "tap",
        objectTypeIdentifier = "language-inconsistency-alert-option",
        objectIdentifier = "apply",
        sectionIdentifier = "account",
        screenIdentifier = "language-inconsistency-alert",
    )

    fun onDismissMemberLocaleUpdate() = tracker.trackInteract(
        modeIdentifier = "tap",
        objectTypeIdentifier = "language-inconsistency-alert-option",
        objectIdentifier = "skip",
        sectionIdentifier = "account",
        screenIdentifier = "language-inconsistency-alert",
    )
}
