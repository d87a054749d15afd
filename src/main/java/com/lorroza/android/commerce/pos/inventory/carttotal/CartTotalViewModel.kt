/*
 * Combines the priced cart with a flag for whether the selected tax location has taxes. Each pair
 * is converted into a CartTotalRenderable and published on a subject that the fragment observes.
 * Nothing is emitted until start is called. The work runs on the io scheduler and results are
 * delivered on the main scheduler.
 */
package com.lorroza.android.commerce.pos.inventory.carttotal

import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.price.PriceRepository
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

@HiltViewModel
class CartTotalViewModel @Inject constructor(
    private val converter: CartTotalConverter,
    private val posRoutePublisher: PosRoutePublisher,
    private val schedulerProvider: SchedulerProvider,
    private val settingsRepository: SettingsRepository,
    private val priceRepository: PriceRepository
) : RxViewModel() {
    companion object {
        private val LOG = Logger(CartTotalViewModel::class)
    }

    /**
     * A BehaviorSubject replays its latest renderable to each new subscriber, so a fragment that
     * registers after an emission still receives the current totals.
     */
    val cartTotalObservable: Subject<CartTotalRenderable> = BehaviorSubject.create()

    fun start() {
        initialize {
            // combineLatest emits only after both sources have emitted, then again whenever either
            // one emits, pairing the new value with the other source's latest value.
            Observables.combineLatest(
                priceRepository.priceCart(),
                hasTaxesObservable()
            )
                .map { (cart, hasTaxes) ->
                    converter.convertCartTotals(cart, hasTaxes) { onCartClicked() }
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({ cartTotalObservable.onNext(it) }, {
                    // After an error is logged the chain is finished, so the subject gets no more
                    // values and keeps its last one.
                    LOG.error("Error subscribing to cart", it)
                }).addTo(this)

        }
    }

    /** Emits whether the tax rate of the selected tax location has a locality, on each tax location update. */
    private fun hasTaxesObservable(): Observable<Boolean> = settingsRepository.observeTaxLocation()
        .flatMapSingle { settingsRepository.getTaxRate(it) }
        .map { it.locality.isNotBlank() }

    /**
     * Passed to the converter as each renderable's onClick, so tapping the total opens cart
     * review.
     */
    internal fun onCartClicked() {
        posRoutePublisher.showCartReview()
    }
}
