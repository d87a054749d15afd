/*
 * Holds the two actions of the setup-complete screen. One logs a screen-view event under POS
 * onboarding. The other publishes navigation routes. It keeps no state, and both collaborators
 * come from Hilt injection.
 */
package com.lorroza.android.commerce.pos.onboarding.completed

import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.mvvm.rx.RxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SetupCompleteViewModel @Inject constructor(
    private val posRoutePublisher: PosRoutePublisher,
    private val eventTracker: EventTracker,
) : RxViewModel() {

    /**
     * Publishes two routes in order: close reader connection, then show inventory.
     */
    fun onStartSellingSelected() {
        posRoutePublisher
            .apply {
                closeConnectReader()
                showInventory()
            }
    }

    /**
     * Called from the fragment's onViewCreated, so it runs once per view creation.
     */
    fun trackViewSetupComplete() {
        eventTracker.view(
            ProductArea.POS,
            PosProductPage.ONBOARDING,
            PosObjectType.SCREEN,
            objectIdentifier = PosObjectIdentifier.COMPLETE
        )
    }
}
