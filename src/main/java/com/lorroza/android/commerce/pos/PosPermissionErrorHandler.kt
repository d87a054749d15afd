/*
 * Maps application permission errors to POS reactions. An API permission error shows a
 * loss-of-permissions alert, whose action closes the POS, and records an error view event. Auth
 * errors and any other error type produce no action here.
 */
package com.lorroza.android.commerce.pos

import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionError
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError
import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject

class PosPermissionErrorHandler
@Inject
constructor(
    private val posRoutePublisher: PosRoutePublisher,
    private val posAlertPublisher: PosAlertPublisher,
    private val eventTracker: EventTracker
) {

    companion object {
        private val LOG = Logger(PosPermissionErrorHandler::class)
    }

    // Dispatches on the runtime type of the error. Only ApiExceptionPermissionError leads to
    // visible behavior.
    fun handleError(permissionError: ApplicationPermissionError) {
        when (permissionError) {
            is ApiExceptionPermissionError -> handlePermissionsException()
            is AuthExceptionPermissionError -> handleSquarespaceAuthException()
            else -> Unit
        }
    }

    private fun handlePermissionsException() {
        // The lambda is the alert's action and closes the POS. Tracking on the next line happens
        // right after the alert is requested, without waiting for that action.
        posAlertPublisher.showLossOfPermissionsAlert {
            posRoutePublisher.closePos()
        }
        trackError(PosObjectIdentifier.ERROR_PERMISSIONS)
    }

    private fun handleSquarespaceAuthException() {
        // Lost Squarespace authentication is not handled here
    }

    // Records a view of the POS error page with the ERROR object type, tagged with the given
    // identifier so different error causes can be told apart.
    private fun trackError(identifier: TrackerObjectIdentifier) =
        eventTracker.view(
            ProductArea.POS,
            PosProductPage.ERROR,
            PosObjectType.ERROR,
            objectIdentifier = identifier
        )
}
