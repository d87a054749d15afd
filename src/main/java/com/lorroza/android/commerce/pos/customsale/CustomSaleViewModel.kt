/*
 * Drives a bottom sheet for entering a new custom sale, or editing one already in the cart, with
 * an amount and a description. start emits an init renderable, seeded from the cart entry when an
 * id is given. It then rebuilds the sheet renderable each time editableFields changes. The
 * converter's amount and text callbacks feed user edits back into editableFields. The sheet's
 * action and remove callbacks write to the cart repository, record a tracking event on success and
 * hide the sheet.
 */
package com.lorroza.android.commerce.pos.customsale

import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.pos.cart.CartItem
import com.lorroza.android.commerce.pos.cart.CartRepository
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerAction
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.money.Money
import com.lorroza.android.mvvm.rx.RxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * A non-null id means an existing custom sale is being edited, and null means a new one is being
 * created.
 */
internal fun isEditMode(customSaleId: String?) = customSaleId != null

@HiltViewModel
class CustomSaleViewModel @Inject constructor(
    private val posRoutePublisher: PosRoutePublisher,
    private val customSaleConverter: CustomSaleConverter,
    private val schedulerProvider: SchedulerProvider,
    private val preferenceAccessor: PreferenceAccessor,
    private val cartRepository: CartRepository,
    private val eventTracker: EventTracker,
) : RxViewModel() {

    companion object {
        private val LOG = Logger(CustomSaleViewModel::class)
    }

    val sheetObservable: Subject<CustomSaleSheetRenderable> = BehaviorSubject.create()

    val initObservable: Subject<CustomSaleInitializationRenderable> = BehaviorSubject.create()

    /**
     * Holds the amount and description being edited. It starts as (null, null) so its value is
     * never null, which lets the copy calls in the change handlers always apply.
     */
    private val editableFields: BehaviorSubject<Pair<Money?, String?>> = BehaviorSubject.createDefault(null to null)

    /**
     * Initialize renderables
     *
     */
    fun start(customSaleId: String?) {
        initialize {
            // Get initial amount and description if we are editing an existing custom sale
            val initSetup = if (isEditMode(customSaleId)) {
                // Only the first cart emission is used, so later cart changes do not overwrite
                // what the user is typing.
                cartRepository.observeCart()
                    .map { cart ->
                        // find the custom sale in the cart, throws if it doesn't exist
                        val customSale = cart.order.filterIsInstance<CartItem.CustomSale>().first { it.customSaleId == customSaleId }
                        // getValue throws if the custom sale has no entry in customSaleItems. Like
                        // the failed first lookup above, that error reaches the init
                        // subscription's error handler, which only logs.
                        cart.customSaleItems.getValue(customSale)
                    }
                    .firstElement()
                    .flatMapSingle {
                        // Seeds editableFields with the stored amount and description, so the
                        // sheet renders them and a save without further edits keeps them.
                        editableFields.onNext(it.first to it.second)
                        Single.just(it)
                    }
            } else {
                Single.just(Pair<Money?, String?>(null, null))
            }

            initSetup
                .map {
                    customSaleConverter.convertInitRenderable(
                        initialAmount = it.first,
                        initialDescription = it.second,
                        storeCurrency = preferenceAccessor.currency,
                        onAmountChanged = {amount -> onAmountInputChanged(amount) },
                        onTextChanged = {text -> onTextChanged(text) }
                    )
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { initObservable.onNext(it) },
                    { LOG.error { "Error converting init" } }
                )
                .addTo(this)

            // Every change to amount or description rebuilds the sheet renderable. The action
            // callback captures the pair from that emission, so a tap saves the values from the
            // sheet's latest render.
            editableFields
                .map {
                    customSaleConverter.convert(
                        amount = it.first,
                        isUpdate = isEditMode(customSaleId),
                        onActionClicked = { modifyCart(it.first, it.second, customSaleId) },
                        onRemoveClicked = { removeCustomAmount(customSaleId) }
                    )
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { sheetObservable.onNext(it) },
                    { LOG.error { "Error converting init" } }
                )
                .addTo(this)
        }
    }

    /**
     * Replaces only the amount and keeps the description, so (null, "Tip") with an amount of 5.00
     * becomes (5.00, "Tip").
     */
    private fun onAmountInputChanged(amount: Money?) {
        editableFields.value?.copy(first = amount)?.let {
            editableFields.onNext(it)
        }
    }

    /**
     * Replaces only the description and keeps the amount, so (5.00, null) with "Tip" becomes
     * (5.00, "Tip").
     */
    private fun onTextChanged(text: String?) {
        editableFields.value?.copy(second = text)?.let {
            editableFields.onNext(it)
        }
    }

    private fun modifyCart(amount: Money?, description: String?, customSaleId: String?) {
        amount ?: return // Nothing to save without an amount

        val formattedDescription = description.orEmpty() // Convert a null description into an empty string

        // In edit mode the id is non-null, which is why the !! below holds.
        if (isEditMode(customSaleId)) {
            // Failures are logged and then turned into completion by onErrorComplete, so nothing
            // reports the error beyond the log, and no tracking event is sent.
            cartRepository.updateCustomSale(customSaleId!!, amount, formattedDescription)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnComplete { trackCustomAmountAction(PosAction.EDIT) }
                .doOnError { LOG.error("Failed to edit custom sale", it) }
                .onErrorComplete()
                .subscribe()
        } else {
            cartRepository.addCustomSale(amount, formattedDescription)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnComplete { trackCustomAmountAction(PosAction.CREATE) }
                .doOnError { LOG.error("Failed to create custom amount", it) }
                .onErrorComplete()
                .subscribe()
        }

        // The sheet hides right after subscribing, without waiting for the cart write to finish or
        // fail.
        posRoutePublisher.hideCustomSaleSheet()
    }

    private fun removeCustomAmount(customSaleId: String?) {
        // In create mode there is nothing stored to remove, so the tap only closes the sheet.
        if (isEditMode(customSaleId)) {
            cartRepository.removeCustomSale(customSaleId!!)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnComplete { trackCustomAmountAction(PosAction.DELETE) }
                .doOnError { LOG.error("Failed to delete custom amount", it) }
                .onErrorComplete()
                .subscribe()
        }

        posRoutePublisher.hideCustomSaleSheet()
    }

    /**
     * Records an interaction on the POS custom-amount page. The callers above pass EDIT, CREATE or
     * DELETE as the action.
     */
    private fun trackCustomAmountAction(action: TrackerAction) {
        eventTracker.interact(
            productArea = ProductArea.POS,
            productPage = PosProductPage.CUSTOM_AMOUNT,
            action = action,
            objectType = PosObjectType.CUSTOM_AMOUNT,
        )
    }
}
