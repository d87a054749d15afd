/*
 * Drives a point-of-sale discount sheet with a percent tab and a fixed-amount tab, built as a
 * graph of RxJava subjects that feed each other through converters. A user edit enters through
 * onPercentInputChanged or onAmountInputChanged, is turned into a tab input, then a discount
 * input, then both a tab renderable and, combined with the selected tab, the current discount.
 * That current discount, paired with the initial one, yields the action button whose save and
 * delete callbacks write to the cart, hide the sheet and send a tracking event. start wires every
 * stream first and only then seeds the subjects with values from the initial discount.
 */
package com.lorroza.android.commerce.pos.discount

import com.lorroza.android.commerce.common.ui.view.PosActionButtonRenderable
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.pos.cart.CartRepository
import com.lorroza.android.commerce.pos.discount.amount.AmountDiscountTabConverter
import com.lorroza.android.commerce.pos.discount.amount.AmountDiscountTabInput
import com.lorroza.android.commerce.pos.discount.amount.AmountDiscountTabRenderable
import com.lorroza.android.commerce.pos.discount.percent.PercentDiscountTabConverter
import com.lorroza.android.commerce.pos.discount.percent.PercentDiscountTabInput
import com.lorroza.android.commerce.pos.discount.percent.PercentDiscountTabRenderable
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.price.PriceRepository
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.money.Money
import com.lorroza.android.mvvm.rx.RxViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

@HiltViewModel
class DiscountSheetViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val sheetConverter: DiscountSheetConverter,
    private val percentTabConverter: PercentDiscountTabConverter,
    private val amountTabConverter: AmountDiscountTabConverter,
    private val posRoutePublisher: PosRoutePublisher,
    private val schedulerProvider: SchedulerProvider,
    private val preferenceAccessor: PreferenceAccessor,
    private val priceRepository: PriceRepository,
    private val eventTracker: EventTracker
) : RxViewModel() {


    /**
     * Outputs for the view; each is a BehaviorSubject, so a view that subscribes late still gets
     * the latest renderable.
     */
    val actionButtonObservable: Subject<PosActionButtonRenderable> = BehaviorSubject.create()
    val percentTabObservable: Subject<PercentDiscountTabRenderable> = BehaviorSubject.create()
    val amountTabObservable: Subject<AmountDiscountTabRenderable> = BehaviorSubject.create()
    /**
     * Index of the active tab, set by start from the initial discount and later by onTabSelected;
     * together with both tab discounts it decides the current discount.
     */
    val selectedTabIndexObservable: Subject<Int> = BehaviorSubject.create<Int>().apply { distinct() }

    /**
     * Currency read from preferences in start, used only when rendering the amount tab.
     */
    private val storeCurrencyObservable: Subject<String> = BehaviorSubject.create()
    /**
     * Discount the sheet would save now, recomputed whenever the tab index or either tab's
     * discount changes.
     */
    private val currentDiscountObservable: Subject<DiscountInput<Discount>> = BehaviorSubject.create()

    private val percentInputObservable: Subject<PercentDiscountTabInput> = BehaviorSubject.create()
    private val percentDiscountObservable: Subject<DiscountInput<Discount.Ephemeral.Percent>> = BehaviorSubject.create()

    private val amountInputObservable: Subject<AmountDiscountTabInput> = BehaviorSubject.create()
    private val amountDiscountObservable: Subject<DiscountInput<Discount.Ephemeral.Amount>> = BehaviorSubject.create()
    /**
     * Cart subtotal, used as the upper bound for a fixed-amount discount.
     */
    private val amountMaxValueObservable: Subject<Money> = BehaviorSubject.create()

    /**
     * Discount the sheet opened with, compared with the current one to build the action button.
     */
    private val initialInputObservable: Subject<DiscountInput<Discount>> = BehaviorSubject.create()


    /**
     * Every combineLatest below emits only after each of its sources has emitted once, so the
     * seeding at the end of this block is what produces the first current discount and action
     * button.
     */
    fun start(initialValue: Discount?) = initialize {
        // Written first so the amount tab has a currency by the time the other sources arrive.
        storeCurrencyObservable.onNext(preferenceAccessor.getCurrency())
        // fetch the cart subtotal as the max allowed value of a fixed amount discount
        priceRepository.priceCart()
            .map { it.cartTotals.subTotal }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({ amountMaxValueObservable.onNext(it) }, {
                // On failure only a log line is written, and the amount tab, which combines with
                // this subtotal, then gets no renderable.
                LOG.error("Error getting total", it)
            }).addTo(this)

        // update current discount on main thread when any inputs change
        Observable
            .combineLatest<Int, DiscountInput<Discount.Ephemeral.Percent>,
                DiscountInput<Discount.Ephemeral.Amount>, DiscountInput<Discount>>(
                selectedTabIndexObservable, percentDiscountObservable,
                amountDiscountObservable, Function3 { tabIndex,
                                                      percentInput,
                                                      amountInput ->
                    sheetConverter.convertToDiscountInput(tabIndex, percentInput, amountInput)
                })
            .subscribeOn(schedulerProvider.computation)
            .observeOn(schedulerProvider.main)
            .subscribe({ currentDiscountObservable.onNext(it) }, {
                // The converter picks between the percent and amount inputs by tab index, so
                // switching tabs alone changes the current discount.
                LOG.error("Error updating current discount", it)
            }).addTo(this)

        // Waits for both the initial and the current discount, so the button appears only after
        // seeding and the first current-discount value.
        io.reactivex.rxkotlin.Observables.combineLatest(initialInputObservable, currentDiscountObservable)
            .map {
                // The delete and save callbacks both capture start's initialValue, which later
                // decides apply versus edit tracking and what the delete event reports.
                sheetConverter
                    .convertToPosActionButtonRenderable(it.first, it.second,
                        { onDeleteClicked(initialValue) }, { onSaveClicked(it, initialValue) })
            }
            .subscribeOn(schedulerProvider.computation)
            .observeOn(schedulerProvider.main)
            .subscribe({ actionButtonObservable.onNext(it) }, {
                LOG.error("Error updating save state", it)
            }).addTo(this)

        // update percent discount on main thread when input changes
        percentInputObservable
            .map { percentTabConverter.convertToDiscountInput(it) }
            .subscribeOn(schedulerProvider.computation)
            .observeOn(schedulerProvider.main)
            .subscribe({ percentDiscountObservable.onNext(it) }, {
                // Percent edits run converter to tab input, this map to discount input, and then
                // into both the tab renderable and the current discount.
                LOG.error("Error updating percent discount", it)
            }).addTo(this)

        // Passing onPercentInputChanged into the renderable closes the loop so each user edit
        // re-enters the percent chain.
        percentDiscountObservable
            .map {
                percentTabConverter.convertToRenderable(
                    it,
                    ::onPercentInputChanged
                )
            }
            .subscribeOn(schedulerProvider.computation)
            .observeOn(schedulerProvider.main)
            .subscribe({ percentTabObservable.onNext(it) }, {
                LOG.error("Error updating percent tab", it)
            }).addTo(this)

        // update amount discount on main thread when input changes
        amountInputObservable
            .map { amountTabConverter.convertToDiscountInput(it) }
            .subscribeOn(schedulerProvider.computation)
            .observeOn(schedulerProvider.main)
            .subscribe({ amountDiscountObservable.onNext(it) }, {
                LOG.error("Error updating amount discount", it)
            }).addTo(this)

        // Renders the amount tab only once the amount discount, store currency and cart subtotal
        // have all emitted.
        io.reactivex.rxkotlin.Observables.combineLatest(amountDiscountObservable, storeCurrencyObservable, amountMaxValueObservable)
            .map {
                amountTabConverter.convertToRenderable(
                    it.first, it.second, it.third,
                    ::onAmountInputChanged
                )
            }
            .subscribeOn(schedulerProvider.computation)
            .observeOn(schedulerProvider.main)
            .subscribe({ amountTabObservable.onNext(it) }, {
                LOG.error("Error updating percent tab", it)
            }).addTo(this)

        // alert streams of new discount values
        val initialInput = initialValue.toInput()
        // Seeding happens after all subscriptions exist, so every chain above sees these values.
        initialInputObservable.onNext(initialInput)
        selectedTabIndexObservable.onNext(sheetConverter.convertToSelectedTabIndex(initialInput))
        // The initial discount goes straight into the percent and amount discount subjects and
        // skips the tab-input step used for user edits.
        percentDiscountObservable.onNext(percentTabConverter.convertToDiscountInput(initialInput))
        amountDiscountObservable.onNext(amountTabConverter.convertToDiscountInput(initialInput))
    }


    /**
     * Causes the current discount and action button to be recomputed for the newly selected tab.
     */
    fun onTabSelected(index: Int) {
        this.selectedTabIndexObservable.onNext(index)
    }

    fun onSaveClicked(discount: Discount, initialValue: Discount?) {
        // A discount that fails validation is ignored, with no cart write, no sheet hiding and no
        // tracking.
        if (!isDiscountValid(discount)) return
        // doFinally hides the sheet whether adding succeeds or fails.
        cartRepository.addDiscount(discount)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doFinally { posRoutePublisher.hideDiscountSheet() }
            .subscribe({ LOG.debug("Added discount $discount") },
                { LOG.error("Error adding discount $discount", it) }
            ).addTo(this)

        // Tracked as soon as the save is accepted, without waiting for the cart call to finish.
        trackDiscountApplyOrEdit(discount, initialValue)
    }

    fun onDeleteClicked(initialValue: Discount?) {
        // Removes every discount in the cart, not only the initial one, then hides the sheet on
        // success or failure.
        cartRepository.removeAllDiscounts()
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doFinally { posRoutePublisher.hideDiscountSheet() }
            .subscribe({ LOG.debug("Removed all discounts") },
                { LOG.error("Error removing all discounts", it) }
            ).addTo(this)

        // initialValue must be non-null here; the event is sent before the removal completes.
        trackDiscountDelete(initialValue!!)
    }

    /**
     * A null input is still handed to the converter, which decides what an empty field means for
     * the tab.
     */
    fun onPercentInputChanged(input: Int?) {
        val tabInput = percentTabConverter.convertToTabInput(input)
        this.percentInputObservable.onNext(tabInput)
    }

    fun onAmountInputChanged(input: Money?) {
        val tabInput = amountTabConverter.convertToTabInput(input)
        this.amountInputObservable.onNext(tabInput)
    }

    private fun trackDiscountApplyOrEdit(discount: Discount, initialValue: Discount?) {
        // No initial discount means the sheet is creating one; for example, opening with an
        // existing 10 percent discount and saving 15 percent records EDIT.
        val action = if (initialValue == null) PosAction.APPLY else PosAction.EDIT
        eventTracker.interact(
            productArea = ProductArea.POS,
            productPage = PosProductPage.DISCOUNTS,
            action = action,
            objectType = PosObjectType.DISCOUNT,
            objectIdentifier = identifierFromDiscount(discount))
    }

    private fun trackDiscountDelete(discount: Discount) {
        eventTracker.interact(
            productArea = ProductArea.POS,
            productPage = PosProductPage.DISCOUNTS,
            action = PosAction.DELETE,
            objectType = PosObjectType.DISCOUNT,
            objectIdentifier = identifierFromDiscount(discount)
        )
    }

    /**
     * Existing discounts all map to EXISTING whatever their kind; only ephemeral discounts are
     * told apart as percent or fixed amount.
     */
    private fun identifierFromDiscount(discount: Discount): TrackerObjectIdentifier {
        return when(discount) {
            is Discount.Ephemeral.Percent -> PosObjectIdentifier.PERCENT
            is Discount.Ephemeral.Amount -> PosObjectIdentifier.FIXED_AMOUNT
            is Discount.Existing -> PosObjectIdentifier.EXISTING
        }
    }

    /**
     * There are a few different tests here that prevent us from adding an invalid discount to a cart.
     */
    private fun isDiscountValid(discount: Discount): Boolean {
        // Amounts are compared with zero in their own currency, so an amount of exactly zero is
        // rejected while any positive amount passes.
        if (discount is Discount.Ephemeral.Amount) {
            if (discount.amount > Money.zero(discount.amount.currency)) return true
        } else if (discount is Discount.Existing.Amount) {
            if (discount.amount > Money.zero(discount.amount.currency)) return true
        } else if (discount is Discount.Ephemeral.Percent) {
            // A percent of 0 is rejected and 15 passes; any subtype not matched above also ends at
            // the false below.
            if (discount.percent > 0) return true
        } else if (discount is Discount.Existing.Percent) {
            if (discount.percent > 0) return true
        }
        return false
    }

    companion object {
        private val LOG = Logger(DiscountSheetViewModel::class)
    }
}
