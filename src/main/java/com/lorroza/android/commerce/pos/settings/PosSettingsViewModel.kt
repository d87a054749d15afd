/*
 * Backs the point-of-sale settings menu. start() turns each tax location from the repository into
 * a tax summary on taxRenderable and tracks whether the cart's order is empty. The menu handlers
 * close this menu and open one settings sub-screen. onExitClicked uses the cart flag to decide
 * whether to ask for confirmation before the cart is cleared and the point of sale closed.
 * Subscriptions are tied to the view model with addTo(this), and results arrive on the main
 * scheduler.
 */
package com.lorroza.android.commerce.pos.settings

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
import com.lorroza.android.commerce.pos.api.settings.PosAnalyticsResponse
import com.lorroza.android.commerce.pos.api.settings.TaxLocation
import com.lorroza.android.commerce.pos.api.settings.TaxRateResponse
import com.lorroza.android.commerce.pos.cart.CartRepository
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlin.Pair
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@HiltViewModel
class PosSettingsViewModel @Inject constructor(
    private val posRoutePublisher: PosRoutePublisher,
    private val cartRepository: CartRepository,
    private val schedulerProvider: SchedulerProvider,
    private val settingsRepository: SettingsRepository,
    private val posSettingsConverter: PosSettingsConverter,
    private val posAlertPublisher: PosAlertPublisher
) : RxViewModel() {

    companion object {
        private val LOG = Logger(PosSettingsViewModel::class)
    }

    val analyticsObservable: BehaviorSubject<PosAnalyticsRenderable> = BehaviorSubject.create()
    /**
     * As a BehaviorSubject, it replays the latest tax summary to a view that subscribes after the
     * summary was produced.
     */
    val taxRenderable: BehaviorSubject<PosSettingsTaxRenderable> = BehaviorSubject.create()
    /**
     * Starts true, so an exit requested before the cart stream first emits skips the confirmation
     * alert; afterwards it mirrors the latest cart.
     */
    private var isCartEmpty = true

    fun start() {
        // An error in either stream is logged and ends that stream, so its updates stop from then
        // on.
        initialize {
            // Get tax information
            getTaxInfo()
                .subscribeOn(schedulerProvider.io)
                .map { posSettingsConverter.convertTaxInfo(it.first, it.second) }
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { it -> taxRenderable.onNext(it) },
                    { LOG.error("Error subscribing to taxInfo", it) }
                )
                .addTo(this)

            // An order with 3 items maps to false, and an order with none maps to true.
            cartRepository.observeCart()
                .map { it.order.isEmpty() }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { isCartEmpty = it },
                    { LOG.error("Error subscribing to cart", it) }
                )
                .addTo(this)
        }
    }

    /**
     * Each entry handler hides this menu before showing the chosen sub-screen.
     */
    fun onDisplayOptionsClicked() {
        posRoutePublisher.hidePosSettings()
        posRoutePublisher.showDisplaySettings()
    }

    fun onTaxesClicked() {
        posRoutePublisher.hidePosSettings()
        posRoutePublisher.showTaxesSettings()
    }

    fun onPaymentClicked() {
        posRoutePublisher.hidePosSettings()
        posRoutePublisher.showPaymentSettings()
    }

    fun onMailingListClicked() {
        posRoutePublisher.hidePosSettings()
        posRoutePublisher.showMailingListSettings()
    }

    fun onExitClicked() {
        // With items in the cart, onConfirmExit runs only through the alert's callback.
        if (!isCartEmpty) {
            posAlertPublisher.showConfirmExitAlert(
                onExitConfirmed = this::onConfirmExit
            )
        } else {
            onConfirmExit()
        }
    }

    private fun onConfirmExit() {
        // Clearing errors are logged and turned into completion, so closePos runs whether or not
        // the cart was cleared.
        cartRepository.clear()
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnError { LOG.error("Failed to remove all products from cart", it) }
            .onErrorComplete()
            .subscribe { posRoutePublisher.closePos() }
            .addTo(this)
    }

    private fun getAnalytics(): Single<PosAnalyticsResponse> {
        // Get all orders from the beginning of the day today
        val start = DateTime.now().withTimeAtStartOfDay().withZone(DateTimeZone.UTC)
        // Get all orders until end of today, 23:59:59.999
        val end = DateTime.now()
            .plusDays(1)
            .withTimeAtStartOfDay()
            .minusMillis(1)
            .withZone(DateTimeZone.UTC)
        return settingsRepository.getPosAnalytics(start, end)
    }

    /**
     * Each tax location starts a getTaxRate request, and zip pairs the location with its rate.
     * flatMapSingle keeps earlier requests running, so pairs can arrive in completion order rather
     * than emission order.
     */
    private fun getTaxInfo(): Observable<Pair<TaxLocation, TaxRateResponse>> = settingsRepository
        .observeTaxLocation()
        .flatMapSingle { taxInfo ->
            Singles.zip(
                Single.just(taxInfo),
                settingsRepository.getTaxRate(taxInfo)
            )
        }
}
