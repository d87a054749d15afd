/*
 * Submits a successful Square checkout through PriceRepository and reacts to the outcome. The
 * submit Single is retried once, runs on the io scheduler, and is converted to an OrderSubmission
 * on the main scheduler. On success it signals the fragment through successObservable, schedules
 * the move to the receipt screen after two seconds, clears the cart, refreshes inventory and logs
 * a completed purchase. On failure it hands the throwable to CheckoutErrorHandler.
 */
package com.lorroza.android.commerce.pos.aftersale.processing

import com.lorroza.android.commerce.pos.api.submission.SubmitOrderResult
import com.lorroza.android.commerce.pos.cart.CartRepository
import com.lorroza.android.commerce.pos.checkout.SquareCheckoutResult
import com.lorroza.android.commerce.pos.checkout.SquareCheckoutResult.Success
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.price.PriceRepository
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.products.repo.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class ProcessingViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val priceRepository: PriceRepository,
    private val schedulerProvider: SchedulerProvider,
    private val posRoutePublisher: PosRoutePublisher,
    private val productRepository: ProductRepository,
    private val checkoutErrorHandler: CheckoutErrorHandler,
    private val converter: ProcessingConverter,
    private val eventTracker: EventTracker,
) : RxViewModel() {

    /**
     * Carries no data and serves only as a success signal. As a BehaviorSubject it replays the
     * last emission to each new subscriber.
     */
    val successObservable: Subject<Unit> = BehaviorSubject.create()

    fun start(squareCheckoutResult: SquareCheckoutResult) {
        // Any non-Success result ends here, so nothing is submitted, emitted or navigated.
        if (squareCheckoutResult !is Success) return

        // With RETRY_COUNT 1, a failed submitOrder is subscribed once more, giving up to two
        // attempts; a second failure reaches onSubmitError. The map comes after retry, so a
        // conversion error goes straight to the error handler without resubmitting.
        sendResult(squareCheckoutResult)
                .retry(RETRY_COUNT)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .map { response -> converter.convert(squareCheckoutResult, response) }
                .subscribe(
                        { orderSubmission -> onSubmitSuccess(orderSubmission) },
                        { throwable -> onSubmitError(throwable) }
                )
                .addTo(this)
    }

    private fun onSubmitSuccess(orderSubmission: OrderSubmission) {
        // The signal is emitted before the delayed close, so the success text stays visible for
        // the two seconds before navigation.
        successObservable.onNext(Unit)
        closeScreen(orderSubmission)
        clearCart()
        refreshInventory()
        trackPurchaseCompleted()
        LOG.debug("Successfully submitted order")
    }

    private fun onSubmitError(throwable: Throwable) {
        checkoutErrorHandler.handleSubmitOrderError(throwable)
        LOG.error("Error submitting order", throwable)
    }

    private fun clearCart() {
        cartRepository
                .clear()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe()
                .addTo(this)
    }

    private fun refreshInventory() {
        // onErrorComplete turns a refresh failure into completion after doOnError logs it, so a
        // failed inventory refresh never affects the completed order.
        productRepository.refresh()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnComplete { LOG.debug("Successfully refreshed inventory after order submission") }
                .doOnError { throwable -> LOG.error("Error refreshing inventory after order submission", throwable) }
                .onErrorComplete()
                .subscribe()
    }

    private fun closeScreen(orderSubmission: OrderSubmission) {
        // The two-second delay runs on the computation scheduler passed to timer, and observeOn
        // moves the navigation calls onto main.
        Single.timer(2, TimeUnit.SECONDS, schedulerProvider.computation)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                        {
                            // The processing screen is hidden before the receipt screen is shown
                            // for the same OrderSubmission.
                            posRoutePublisher.hideTransactionProcessing()
                            posRoutePublisher.showReceiptScreen(orderSubmission)
                        },
                        { throwable -> LOG.error("Error closing processing screen", throwable) }
                )
                .addTo(this)
    }

    private fun sendResult(squareCheckoutResult: Success): Single<SubmitOrderResult> {
        val locationId = squareCheckoutResult.locationId
        val transactionId = squareCheckoutResult.transactionId
        // Forwards the location id, client transaction id, transaction id and total from the
        // checkout result, in that order.
        return priceRepository.submitOrder(
            locationId,
            squareCheckoutResult.clientTransactionId,
            transactionId,
            squareCheckoutResult.total
        )
    }

    private fun trackPurchaseCompleted() {
        // Called only from onSubmitSuccess, so a purchase is tracked only after the order has been
        // submitted and converted.
        eventTracker.interact(
            ProductArea.POS,
            PosProductPage.CHECKOUT,
            PosAction.COMPLETE,
            PosObjectType.PURCHASE,
            objectIdentifier = PosObjectIdentifier.PROCESSING
        )
    }

    companion object {
        /**
         * Counts extra attempts, not total attempts: 1 means one retry after the first failure.
         */
        private const val RETRY_COUNT = 1L
        private val LOG = Logger(ProcessingViewModel::class)
    }
}
