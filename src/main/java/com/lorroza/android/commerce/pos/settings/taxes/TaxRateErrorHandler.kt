/*
 * Turns a tax-rate failure into a user-facing alert and a tracked error view. A
 * TaxRateErrorException is judged by its error reason. Any other throwable leads to an offline
 * alert when there is no connection, or to a generic alert otherwise. Each alert is paired with
 * one POS error view event that carries the matching identifier.
 */
package com.lorroza.android.commerce.pos.settings.taxes

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
import com.lorroza.android.commerce.pos.api.settings.TaxRateError
import com.lorroza.android.commerce.pos.api.settings.TaxRateErrorException
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier
import com.lorroza.android.commons.internal.NetworkConnector

import javax.inject.Inject

class TaxRateErrorHandler @Inject constructor(
    private val posAlertPublisher: PosAlertPublisher,
    private val eventTracker: EventTracker,
    private val networkConnector: NetworkConnector
) {

    fun handleTaxesError(throwable: Throwable) {
        if (throwable is TaxRateErrorException) {
            handleTaxesErrorException(throwable)
        } else if (networkConnector.isNotConnected()) {
            posAlertPublisher.showNoConnectionErrorAlert()
            trackError(PosObjectIdentifier.ERROR_OFFLINE)
        } else {
            posAlertPublisher.showGenericErrorAlert()
            trackError(PosObjectIdentifier.ERROR_DEFAULT)
        }
    }

    private fun handleTaxesErrorException(exception: TaxRateErrorException) {
        // Any reason other than the four listed goes to the empty branch and produces neither an
        // alert nor a tracking event.
        when (exception.error.errorReason) {
            TaxRateError.INVALID_LOCATION, TaxRateError.UNKNOWN, TaxRateError.NOT_ALLOWED, TaxRateError.DISABLED -> {
                posAlertPublisher.showGenericErrorAlert()
                trackError(PosObjectIdentifier.ERROR_DEFAULT)
            }
            else -> {
            }
        }
    }

    private fun trackError(identifier: TrackerObjectIdentifier) {
        eventTracker.view(ProductArea.POS, PosProductPage.ERROR, PosObjectType.ERROR, objectIdentifier = identifier)
    }
}
