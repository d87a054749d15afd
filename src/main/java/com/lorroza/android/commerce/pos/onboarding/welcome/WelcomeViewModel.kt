/*
 * Decides where the POS flow goes from the welcome screen and records analytics for each step.
 * Getting started routes to inventory when every permission reported by PosPermissionsStateHolder
 * is granted, and to the permission screen otherwise. It then marks the welcome screen as no
 * longer to be shown. Skipping closes POS instead. Each user action publishes its route before
 * sending its interaction event, while the screen view event is triggered by the fragment when its
 * view is created.
 */
package com.lorroza.android.commerce.pos.onboarding.welcome

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.permission.PermissionStatus
import com.lorroza.android.commerce.permission.PosPermissionsStateHolder
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.onboarding.PosPreferences
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.mvvm.rx.RxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val posPreferences: PosPreferences,
    private val posRoutePublisher: PosRoutePublisher,
    private val posPermissionsStateHolder: PosPermissionsStateHolder,
    private val eventTracker: EventTracker
) : RxViewModel() {

    fun getStarted() {
        // If permissions have already been granted, send to Inventory, otherwise Permissions
        if (posPermissionsStateHolder.getPermissionsState().all { it.status == PermissionStatus.Granted }) {
            posRoutePublisher.showInventory()
        } else {
            // Slide-in and slide-out animation resources are passed along with the permission
            // route.
            posRoutePublisher.showPermission(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        }
        // Cleared in both branches, after routing, so the welcome screen counts as done whichever
        // screen comes next.
        posPreferences.showWelcomeScreen = false

        trackContinueOnboarding()
    }

    fun onSkipWelcomeScreen() {
        // Closes POS without touching posPreferences.showWelcomeScreen, unlike getStarted.
        posRoutePublisher.closePos()

        trackConfirmCancelWelcome()
    }

    // region Tracking

    fun trackViewWelcome() = eventTracker.view(
        productArea = ProductArea.POS,
        productPage = PosProductPage.ONBOARDING,
        objectType = PosObjectType.SCREEN,
        objectIdentifier = PosObjectIdentifier.WELCOME
    )

    /**
     * Shares product area, page, object type and identifier with the cancel event below and
     * differs only in its CONTINUE action.
     */
    private fun trackContinueOnboarding() = eventTracker.interact(
        productArea = ProductArea.POS,
        productPage = PosProductPage.ONBOARDING,
        action = PosAction.CONTINUE,
        objectType = PosObjectType.ONBOARDING,
        objectIdentifier = PosObjectIdentifier.WELCOME
    )

    /**
     * Sent after closePos in onSkipWelcomeScreen, with the CONFIRM_CANCEL action.
     */
    private fun trackConfirmCancelWelcome() = eventTracker.interact(
        productArea = ProductArea.POS,
        productPage = PosProductPage.ONBOARDING,
        action = PosAction.CONFIRM_CANCEL,
        objectType = PosObjectType.ONBOARDING,
        objectIdentifier = PosObjectIdentifier.WELCOME
    )

    // endregion
}
