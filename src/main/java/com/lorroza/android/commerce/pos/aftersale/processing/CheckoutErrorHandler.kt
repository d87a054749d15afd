/*
 * Turns checkout failures into user-facing alerts, route changes and tracking events. A failed
 * order submission starts a background cart reprice whose outcome is ignored and closes the
 * processing screen. It then picks an alert and a tracked error identifier from the error reason,
 * and any throwable that is not a SubmitOrderException gets the generic alert. Square reader
 * failures are handled separately and alert for only two error codes. onTurnOffTestModeClicked
 * independently saves test mode as off.
 */
package com.lorroza.android.commerce.pos.aftersale.processing

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderError
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderException
import com.lorroza.android.commerce.pos.checkout.SquareCheckoutResult
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.price.PriceRepository
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.squareup.sdk.reader.checkout.CheckoutErrorCode

import javax.inject.Inject

class CheckoutErrorHandler @Inject constructor(
    private val posAlertPublisher: PosAlertPublisher,
    private val posRoutePublisher: PosRoutePublisher,
    private val settingsRepository: SettingsRepository,
    private val priceRepository: PriceRepository,
    private val schedulerProvider: SchedulerProvider,
    private val eventTracker: EventTracker
) {

    fun handleSubmitOrderError(throwable: Throwable) {
        // Fire-and-forget: errors become completion and the disposable is not kept, so the alert
        // below does not wait for the reprice to finish.
        priceRepository.repriceCart()
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .onErrorComplete()
            .subscribe()

        // The processing screen is hidden before any alert, whatever the throwable type.
        posRoutePublisher.hideTransactionProcessing()
        if (throwable is SubmitOrderException) {
            handleSubmitOrderException(throwable)
        } else {
            posAlertPublisher.showGenericSubmissionErrorAlert()
            trackCheckoutError(PosObjectIdentifier.ERROR_CHECKOUT_DEFAULT)
        }
    }

    fun handleSquareCheckoutResultError(result: SquareCheckoutResult.Failure) {
        // Only SDK_NOT_AUTHORIZED and USAGE_ERROR show an alert and are tracked; every other code
        // does nothing.
        when (result.errorCode) {
            CheckoutErrorCode.SDK_NOT_AUTHORIZED, CheckoutErrorCode.USAGE_ERROR -> {
                posAlertPublisher.showPaymentFailedSquareAlert()
                trackCheckoutError(PosObjectIdentifier.ERROR_CHECKOUT_SQUARE_CHECKOUT_FAILED)
            }
            else -> {/* no op */
            }
        }
    }

    private fun handleSubmitOrderException(exception: SubmitOrderException) {
        // Reasons fall into three groups: those shown with the generic alert, those with a
        // dedicated alert, and CART_ITEM_OUT_OF_STOCK and ITEM_ERROR, which are tracked without
        // any alert here.
        when (exception.error.errorReason) {
            SubmitOrderError.DISCOUNT_ERROR,
            SubmitOrderError.INVALID_PAYMENT_AMOUNT,
            SubmitOrderError.INVALID_IDEMPOTENCY_KEY,
            SubmitOrderError.CONSISTENCY_ERROR,
            SubmitOrderError.CART_TOTAL_OUT_OF_SYNC,
            SubmitOrderError.PAYMENT_TOKEN_ALREADY_USED,
            SubmitOrderError.INTERNAL_SERVER_ERROR,
            SubmitOrderError.UNKNOWN -> {
                // Just show default dialog
                posAlertPublisher.showGenericSubmissionErrorAlert()
                trackCheckoutError(PosObjectIdentifier.ERROR_CHECKOUT_DEFAULT)
            }
            SubmitOrderError.PAYMENT_DECLINED -> {
                posAlertPublisher.showPaymentDeclinedSubmissionErrorAlert()
                trackCheckoutError(PosObjectIdentifier.ERROR_CHECKOUT_PAYMENT_DECLINED)
            }
            SubmitOrderError.PAYMENT_PROCESSING_UNAVAILABLE -> {
                // The alert's button routes to payment settings; the tracking call below runs
                // right after the alert is requested, whether or not the button is pressed.
                posAlertPublisher.showPaymentProcessingUnavailableSubmissionErrorAlert(
                    onGotoSquareSettingsClicked = {
                        posRoutePublisher.showPaymentSettings()
                    }
                )
                trackCheckoutError(PosObjectIdentifier.ERROR_CHECKOUT_PROCESSING_UNAVAILABLE)
            }
            SubmitOrderError.CART_ITEM_QUANTITY_CONSTRAINT_VIOLATION -> {
                // Show item quantity constraint error
                posAlertPublisher.showItemQuantityConstraintViolationSubmissionErrorAlert()
                trackCheckoutError(PosObjectIdentifier.ERROR_CHECKOUT_CART_ITEM_CONSTRAINT)
            }
            // This is the only handled reason that shows an alert without a tracking call.
            SubmitOrderError.STORE_LIVE_IN_TRIAL_MODE -> {
                // Show trial error message
                posAlertPublisher.showTrialModeSubmissionErrorAlert()
            }
            SubmitOrderError.STORE_LIVE_COMMERCE_DISABLED -> {
                posAlertPublisher.showStoreDisabledSubmissionErrorAlert()
                trackCheckoutError(PosObjectIdentifier.ERROR_CHECKOUT_COMMERCE_DISABLED)
            }
            SubmitOrderError.CART_ITEM_OUT_OF_STOCK -> {
                trackCheckoutError(PosObjectIdentifier.ERROR_CHECKOUT_PRODUCT_SOLD_OUT)
            }
            SubmitOrderError.ITEM_ERROR -> {
                trackCheckoutError(PosObjectIdentifier.ERROR_CHECKOUT_LINE_ITEM)
            }
            else -> {
                // no op
            }
        }
    }

    /**
     * Writes test mode as disabled on io; save failures are swallowed, and nothing reports the
     * outcome to the caller.
     */
    fun onTurnOffTestModeClicked() {
        settingsRepository.saveTestModeSetting(enabled = false)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Area, page and object type are fixed, so only the identifier tells the error cases apart.
     */
    private fun trackCheckoutError(identifier: TrackerObjectIdentifier) {
        eventTracker.view(
            ProductArea.POS,
            PosProductPage.CHECKOUT_ERROR,
            PosObjectType.ERROR,
            objectIdentifier = identifier
        )
    }
}
