/*
 * Reports views of the settings and account screens, and taps on account menu entries, through the
 * injected UiTracker. Every tap method sends the same action "tap", interactable "item", and area
 * and page "account". Only objectIdentifier changes, so the identifier alone tells the menu
 * entries apart. The class keeps no state.
 */
package com.lorroza.android.squarespaceapp.tracking

import com.lorroza.android.squarespaceapp.tracking.ProductEvents as Events
import com.lorroza.android.tracker.trackers.UiTracker
import javax.inject.Inject

class SettingsAccountProductEventLogger @Inject constructor(private val uiTracker: UiTracker) {

    fun onSettingsView() {
        // The only trackView call shown that passes an identifier; settings views carry
        // "site-settings" under area and page "settings".
        uiTracker.trackView(
                view = Events.ObjectType.SCREEN,
                productArea = Events.ProductArea.SETTINGS,
                productPage = Events.ProductPage.SETTINGS,
                objectIdentifier = Events.ObjectIdentifier.SITE_SETTINGS
        )
    }

    fun onAccountView() {
        // Unlike onSettingsView, this sends no objectIdentifier, so the account screen view is
        // recognised by area and page alone.
        uiTracker.trackView(
                view = Events.ObjectType.SCREEN,
                productArea = Events.ProductArea.ACCOUNT,
                productPage = Events.ProductPage.ACCOUNT
        )
    }

    fun onSiteSelectorClick() {
        // productArea takes ProductPage.ACCOUNT, whose string "account" matches
        // ProductArea.ACCOUNT, as in every tap method below.
        uiTracker.trackInteract(
                action = Events.Action.TAP,
                interactable = Events.ObjectType.ITEM,
                productArea = Events.ProductPage.ACCOUNT,
                productPage = Events.ProductPage.ACCOUNT,
                objectIdentifier = Events.ObjectIdentifier.SITE_SELECTOR
        )
    }

    fun onHelpClick() {
        uiTracker.trackInteract(
                action = Events.Action.TAP,
                interactable = Events.ObjectType.ITEM,
                productArea = Events.ProductPage.ACCOUNT,
                productPage = Events.ProductPage.ACCOUNT,
                objectIdentifier = Events.ObjectIdentifier.HELP
        )
    }

    fun onAnalyticsGlossaryClick() {
        uiTracker.trackInteract(
                action = Events.Action.TAP,
                interactable = Events.ObjectType.ITEM,
                productArea = Events.ProductPage.ACCOUNT,
                productPage = Events.ProductPage.ACCOUNT,
                objectIdentifier = Events.ObjectIdentifier.ANALYTICS_GLOSSARY
        )
    }

    fun onTermsPrivacyPolicyClick() {
        // Reports the identifier string "terms-of-service", whatever the constant's name suggests.
        uiTracker.trackInteract(
                action = Events.Action.TAP,
                interactable = Events.ObjectType.ITEM,
                productArea = Events.ProductPage.ACCOUNT,
                productPage = Events.ProductPage.ACCOUNT,
                objectIdentifier = Events.ObjectIdentifier.TERMS_PRIVACY_POLICY
        )
    }

    fun onThirdPartyLibrariesClick() {
        uiTracker.trackInteract(
                action = Events.Action.TAP,
                interactable = Events.ObjectType.ITEM,
                productArea = Events.ProductPage.ACCOUNT,
                productPage = Events.ProductPage.ACCOUNT,
                objectIdentifier = Events.ObjectIdentifier.THIRD_PARTY_LIBRARIES
        )
    }

    fun onLogoutClick() {
        // Records only the tap; this method does nothing beyond the trackInteract call.
        uiTracker.trackInteract(
                action = Events.Action.TAP,
                interactable = Events.ObjectType.ITEM,
                productArea = Events.ProductPage.ACCOUNT,
                productPage = Events.ProductPage.ACCOUNT,
                objectIdentifier = Events.ObjectIdentifier.LOGOUT
        )
    }
}
