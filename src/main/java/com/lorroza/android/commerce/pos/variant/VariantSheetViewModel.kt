/*
 * Builds the variant sheet's state and applies its cart actions. The user's selection, an
 * attribute name-to-value map plus a quantity, lives in a BehaviorSubject seeded once by start.
 * combineLatest joins that selection with the product, POS settings and cart streams.
 * VariantSheetConverter then turns each combination into a renderable pushed to sheetObservable.
 * Clicks come back through callbacks passed to the converter: they either update the selection,
 * which causes a new render, or write to CartRepository and ask PosRoutePublisher to hide the
 * sheet.
 */
package com.lorroza.android.commerce.pos.variant

import com.lorroza.android.commerce.pos.cart.CartItem
import com.lorroza.android.commerce.pos.cart.CartRepository
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerAction
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.SupportsVariantAttributes
import com.lorroza.android.products.model.SupportsVariants
import com.lorroza.android.products.repo.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * A non-null SKU means the sheet edits an existing cart line instead of adding a new one.
 */
private fun isEditMode(sku: String?): Boolean = sku != null

@HiltViewModel
class VariantSheetViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository,
    private val inventorySheetConverter: VariantSheetConverter,
    private val schedulerProvider: SchedulerProvider,
    private val cartRepository: CartRepository,
    private val posRoutePublisher: PosRoutePublisher,
    private val eventTracker: EventTracker
) : RxViewModel() {

    companion object {
        private val LOG = Logger(VariantSheetViewModel::class)
    }

    /**
     * BehaviorSubject keeps the latest renderable, so an observer that registers later still gets
     * the current state.
     */
    val sheetObservable: Subject<VariantSheetRenderable> = BehaviorSubject.create()

    /**
     * The selected attribute values (name to value) and the quantity.
     */
    private val selection: BehaviorSubject<Pair<Map<String, String>, Int>> = BehaviorSubject.create()

    /**
     * Callbacks built here close over the original sku. modifyCart gets it as oldSku and
     * removeFromCart gets it as the line to delete, so both act on the cart line the sheet was
     * opened for even after the user picks different attributes.
     */
    fun start(productId: String, sku: String?) {
        initialize {
            // In edit mode the sheet opens on the cart line's variant and quantity.
            initialSelection(productId, sku)
                .subscribeOn(schedulerProvider.io)
                .subscribe({ selection.onNext(it) }, { LOG.error("Error reading the variant in the cart", it) })
                .addTo(this)

            // combineLatest emits only after all four sources have a value, so nothing renders
            // until the initial selection arrives. After that, any product, settings, cart or
            // selection change produces a fresh renderable.
            Observables.combineLatest(
                productRepository.observeProduct(productId),
                settingsRepository.observePosSettings(),
                cartRepository.observeCart(),
                selection
            ) { product, posSettings, cart, (attributes, quantity) ->
                VariantSheetData(product, posSettings, cart, attributes, quantity)
            }
                .map { data ->
                    inventorySheetConverter.convert(
                        data.product,
                        data.cart,
                        data.selection,
                        data.posSettings.multipleQuantityAllowedForServices,
                        data.quantity,
                        isEditMode(sku),
                        onAttributeClicked = ::onAttributeClicked,
                        onModifyCartClicked = { id, newSku, quantity -> modifyCart(id, sku, newSku, quantity) },
                        onQuantityChanged = ::onQuantityChanged,
                        onRemoveClicked = { removeFromCart(productId, sku) },
                        updatedSku = sku
                    )
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { sheetObservable.onNext(it) },
                    { LOG.error("Error converting variant sheet", it) }
                )
                .addTo(this)
        }
    }

    /**
     * Add mode starts with no attributes and quantity 1. Edit mode reads the product and the first
     * cart snapshot together. For example, a line for (p1, sku-9) holding 3 yields sku-9's
     * attributes and 3, and a missing line falls back to 1.
     */
    private fun initialSelection(productId: String, sku: String?): Single<Pair<Map<String, String>, Int>> =
        if (sku == null) {
            Single.just(emptyMap<String, String>() to 1)
        } else {
            productRepository.getProduct(productId)
                .zipWith(cartRepository.observeCart().firstOrError()) { product, cart ->
                    variantAttributes(product, sku) to (cart.products[CartItem.Product(productId, sku)] ?: 1)
                }
        }

    /**
     * Returns an empty map when the product has no variants, no variant has this SKU, or the
     * matching variant carries no attributes.
     */
    private fun variantAttributes(product: Product, sku: String): Map<String, String> =
        ((product as? SupportsVariants)?.variants?.firstOrNull { it.sku == sku } as? SupportsVariantAttributes)
            ?.attributes.orEmpty()

    /**
     * Selecting sets or replaces the value for the name, and deselecting drops the name. For
     * example, {Color=Red} plus Size=M gives {Color=Red, Size=M}, and then deselecting Color gives
     * {Size=M}. Clicks before the initial selection exists are ignored.
     */
    private fun onAttributeClicked(name: String, value: String, isSelected: Boolean) {
        selection.value?.let { (attributes, quantity) ->
            selection.onNext((if (isSelected) attributes + (name to value) else attributes - name) to quantity)
        }
    }

    /**
     * Keeps the chosen attributes and swaps only the quantity; this is ignored while selection has
     * no value.
     */
    private fun onQuantityChanged(quantity: Int) {
        selection.value?.let { selection.onNext(it.copy(second = quantity)) }
    }

    /**
     * A known old SKU means the line is replaced with the new SKU and quantity and tracked as
     * EDIT; otherwise a new line is added and tracked as ADD.
     */
    private fun modifyCart(productId: String, oldSku: String?, newSku: String, quantity: Int) {
        val (completable, action) = if (oldSku != null) {
            cartRepository.updateProduct(productId, oldSku, newSku, quantity) to PosAction.EDIT
        } else {
            cartRepository.addProduct(productId, newSku, quantity) to PosAction.ADD
        }
        updateCart(completable, action)
    }

    private fun removeFromCart(productId: String, sku: String?) {
        // In add mode nothing is in the cart yet, so remove only closes the sheet.
        updateCart(sku?.let { cartRepository.removeProduct(productId, it) } ?: Completable.complete(), PosAction.DELETE)
    }

    /**
     * The sheet is hidden right after the write is subscribed, without waiting for it to finish.
     * Tracking happens only on success; a failure is logged and then swallowed by onErrorComplete,
     * so no error reaches the subscriber.
     */
    private fun updateCart(completable: Completable, action: TrackerAction) {
        completable
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnComplete { trackCartAction(action) }
            .doOnError { LOG.error("Failed to update the cart", it) }
            .onErrorComplete()
            .subscribe()
        posRoutePublisher.hideVariantSheet()
    }

    /**
     * Reports a cart change on the cart item, with ADD, EDIT or DELETE as the action.
     */
    private fun trackCartAction(action: TrackerAction) {
        eventTracker.interact(
            productArea = ProductArea.POS,
            productPage = PosProductPage.VARIANT_SELECTION,
            action = action,
            objectType = PosObjectType.CART_ITEM,
        )
    }
}
