package com.lorroza.android.tracking.product

import javax.inject.Inject

/**
 * Logs settings and account screen events through ProductEventTracker, which forwards each one to
 * both Tracker and GleapTracker. The tracker is supplied by constructor injection. Every method
 * passes only fixed ProductEvents values, so the calls hold no state and can run in any order.
 */
class SettingsAccountProductEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {

    /**
     * Named arguments select the primary trackView overload. This sends
     * user_view_settings_settings with object_identifier site-settings and content_type null.
     */
    fun onSettingsView() {
        tracker.trackView(
            objectType = ProductEvents.ObjectType.SCREEN,
            productArea = ProductEvents.ProductArea.SETTINGS,
            productPage = ProductEvents.ProductPage.SETTINGS,
            contentType = null,
            objectIdentifier = ProductEvents.ObjectIdentifier.SITE_SETTINGS
        )
    }

    /**
     * No identifier is given, so object_identifier, mode and object_id are sent as null, and the
     * event name is user_view_account_account.
     */
    fun onAccountView() {
        tracker.trackView(
            objectType = ProductEvents.ObjectType.SCREEN,
            productArea = ProductEvents.ProductArea.ACCOUNT,
            productPage = ProductEvents.ProductPage.ACCOUNT
        )
    }

    /**
     * The five tap methods all produce the event name user_tap_account_item, so object_identifier,
     * here site-selector, is the only field that separates them.
     */
    fun onSiteSelectorClick() {
        tracker.trackInteract(
            action = ProductEvents.Action.TAP,
            objectType = ProductEvents.ObjectType.ITEM,
            productArea = ProductEvents.ProductArea.ACCOUNT,
            productPage = ProductEvents.ProductPage.ACCOUNT,
            objectIdentifier = ProductEvents.ObjectIdentifier.SITE_SELECTOR
        )
    }

    fun onHelpClick() {
        tracker.trackInteract(
            action = ProductEvents.Action.TAP,
            objectType = ProductEvents.ObjectType.ITEM,
            productArea = ProductEvents.ProductArea.ACCOUNT,
            productPage = ProductEvents.ProductPage.ACCOUNT,
            objectIdentifier = ProductEvents.ObjectIdentifier.HELP
        )
    }

    fun onTermsPrivacyPolicyClick() {
        tracker.trackInteract(
            action = ProductEvents.Action.TAP,
            objectType = ProductEvents.ObjectType.ITEM,
            productArea = ProductEvents.ProductArea.ACCOUNT,
            productPage = ProductEvents.ProductPage.ACCOUNT,
            objectIdentifier = ProductEvents.ObjectIdentifier.TERMS_PRIVACY_POLICY
        )
    }

    fun onThirdPartyLibrariesClick() {
        tracker.trackInteract(
            action = ProductEvents.Action.TAP,
            objectType = ProductEvents.ObjectType.ITEM,
            productArea = ProductEvents.ProductArea.ACCOUNT,
            productPage = ProductEvents.ProductPage.ACCOUNT,
            objectIdentifier = ProductEvents.ObjectIdentifier.THIRD_PARTY_LIBRARIES
        )
    }

    /**
     * Sends object_identifier log-out under the same event name as the other account taps.
     */
    fun onLogoutClick() {
        tracker.trackInteract(
            action = ProductEvents.Action.TAP,
            objectType = ProductEvents.ObjectType.ITEM,
            productArea = ProductEvents.ProductArea.ACCOUNT,
            productPage = ProductEvents.ProductPage.ACCOUNT,
            objectIdentifier = ProductEvents.ObjectIdentifier.LOGOUT
        )
    }
}
