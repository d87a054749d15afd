/*
 * Keeps one view state for a single variant, built once by the converter, and mirrors it onto the
 * view. Each edit callback rebuilds one part of that state from the new input, resolves its error
 * strings and writes it back; the observable delegate then refreshes the view if anything changed.
 * After that the callback forwards the accepted value and adds or clears one save invalidity
 * reason. The price, value and stock callbacks do nothing while their part of the state is null.
 * start pushes the initial state once, and onViewCreated reports a screen view event.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.inventory.legacy.product.details.variant.conversion.VariantDetailsConverter
import com.lorroza.android.inventory.legacy.product.details.variant.state.VariantDetailsSaveInvalidityReason
import com.lorroza.android.inventory.legacy.product.tracking.InventoryMode
import com.lorroza.android.inventory.legacy.product.tracking.InventoryObjectType
import com.lorroza.android.inventory.legacy.product.tracking.InventoryProductPage
import com.lorroza.android.inventory.legacy.product.tracking.trackerContentType
import com.lorroza.android.inventory.legacy.tracking.EventTracker
import com.lorroza.android.inventory.legacy.tracking.ProductArea
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject
import javax.inject.Named

import kotlin.properties.Delegates

/**
 * Presenter of the variant details root screen. Validates the edited fields and reports
 * the resulting save validity to the view.
 */
class VariantDetailsRootPresenter @Inject constructor(
    private val view: VariantDetailsRootContract.View,
    @Named(VariantDetailsRootFragmentArguments.VARIANT) variant: ProductVariant,
    @Named(VariantDetailsRootFragmentArguments.OWNING_PRODUCT) private val owningProduct: ProductWithVariants,
    private val variantDetailsConverter: VariantDetailsConverter,
    private val stringResolver: StringResolver,
    private val eventTracker: EventTracker
) : VariantDetailsRootContract.Presenter {

    /**
     * Holds the skus of the owning product's variants, minus the edited variant's starting sku, so
     * that setting the sku back to its starting value passes.
     */
    private val alreadyTakenSkus = owningProduct.variants
        .map { variant -> variant.sku }
        .toMutableSet()
        .apply {
            // The products duplicate sku validity should not consider itself a duplicate
            remove(variant.sku)
        }

    // The view is only refreshed when the state actually changes
    private var state by Delegates.observable(convertVariantToState(variant, owningProduct)) { _, old, new ->
        if (old != new) {
            // Every view property is rewritten, not only the changed part; callbacks assign state
            // before notifying, so the view already holds the new state when the notify calls
            // arrive.
            updateViewWithState(new)
        }
    }

    private var isFirstStart = true

    /**
     * The observable delegate does not fire for its initial value, so the first start pushes it
     * explicitly; later starts push nothing.
     */
    override fun start() {
        if (isFirstStart) {
            isFirstStart = false
            updateViewWithState(state)
        }
    }

    override fun stop() {
        super.stop()
    }

    /**
     * Copies each part of the state, any of which may be null, onto the matching view property.
     */
    fun updateViewWithState(state: VariantViewState) = with(state) {
        view.name = nameState
        view.image = imageState
        view.price = priceState
        view.value = valueState
        view.stock = stockState
        view.sku = skuState
    }

    private fun convertVariantToState(variant: ProductVariant, owningProduct: ProductWithVariants): VariantViewState =
        variantDetailsConverter.variantViewStateFrom(variant, owningProduct)

    /**
     * Only the regular price is replaced, but the sale price error is recomputed too, since it
     * depends on the regular price.
     */
    override fun onRegularPriceUpdated(regularPrice: Money?) {
        val priceState = state.priceState ?: return

        priceStateFor(
            priceState.zeroMoney,
            regularPrice,
            priceState.salePrice,
            priceState.isOnSale
        ).apply {
            state = state.copy(priceState = this)

            notifyOfRegularPriceUpdateFor(this)
            notifyOfSaveValidityFor(this)
        }
    }

    override fun onSalePriceUpdated(salePrice: Money?) {
        val priceState = state.priceState ?: return

        priceStateFor(
            priceState.zeroMoney,
            priceState.regularPrice,
            salePrice,
            priceState.isOnSale
        ).apply {
            state = state.copy(priceState = this)

            notifyOfSalePriceUpdateFor(this)
            notifyOfSaveValidityFor(this)
        }
    }

    /**
     * The errors come out unchanged; only whether the sale price error blocks saving changes.
     */
    override fun onSaleStatusUpdated(isOnSale: Boolean) {
        val priceState = state.priceState ?: return

        priceStateFor(
            priceState.zeroMoney,
            priceState.regularPrice,
            priceState.salePrice,
            isOnSale
        ).apply {
            state = state.copy(priceState = this)

            notifyOfSaleStatusUpdateFor(this)
            notifyOfSaveValidityFor(this)
        }
    }

    @Suppress("ForbiddenMethod")
    private fun priceStateFor(
        zeroMoney: Money,
        regularPrice: Money?,
        salePrice: Money?,
        isOnSale: Boolean
    ): VariantPriceViewState {
        // Only a null regular price is an error; any non-null amount passes here.
        val regularPriceError = (if (regularPrice == null) R.string.variant_details_regular_price_empty else null)
            ?.let { stringResolver.getString(it) }

        // A missing regular price is compared against the sale price as zero
        val regularPriceValueForSalePrice = regularPrice ?: zeroMoney
        // The empty check comes first, so a null sale price never reaches the comparison. Example:
        // regular 10.00 with sale 9.99 passes, but sale 10.00 fails because an equal price counts
        // as not lower.
        val salePriceErrorId = when {
            salePrice == null -> R.string.variant_details_sale_price_empty
            salePrice >= regularPriceValueForSalePrice ->
                R.string.variant_details_sale_price_higher_than_regular_price
            else -> null
        }
        // This error is computed even when the variant is not on sale; only the save validity
        // check ignores it then.
        val salePriceError = salePriceErrorId?.let { stringResolver.getString(it) }

        return VariantPriceViewState(zeroMoney, regularPrice, regularPriceError, salePrice, salePriceError, isOnSale)
    }

    private fun notifyOfRegularPriceUpdateFor(state: VariantPriceViewState) {
        // A null price is not forwarded, so the view learns of it only through the error in the
        // state.
        val regularPrice = state.regularPrice ?: return

        view.notifyOfRegularPriceUpdate(regularPrice)
    }

    private fun notifyOfSalePriceUpdateFor(state: VariantPriceViewState) {
        val salePrice = state.salePrice ?: return

        view.notifyOfSalePriceUpdate(salePrice)
    }

    private fun notifyOfSaleStatusUpdateFor(state: VariantPriceViewState) {
        view.notifyOfSaleStatusUpdate(state.isOnSale)
    }

    /**
     * A regular price error always blocks saving, while a sale price error blocks only while on
     * sale; switching the sale off clears it.
     */
    private fun notifyOfSaveValidityFor(state: VariantPriceViewState) {
        if (state.regularPriceError != null) {
            view.notifyOfSaveInvalidityAddition(VariantDetailsSaveInvalidityReason.INVALID_REGULAR_PRICE)
        } else {
            view.notifyOfSaveInvalidityFix(VariantDetailsSaveInvalidityReason.INVALID_REGULAR_PRICE)
        }

        if (state.isOnSale) {
            if (state.salePriceError != null) {
                view.notifyOfSaveInvalidityAddition(VariantDetailsSaveInvalidityReason.INVALID_SALE_PRICE)
            } else {
                view.notifyOfSaveInvalidityFix(VariantDetailsSaveInvalidityReason.INVALID_SALE_PRICE)
            }
        } else {
            view.notifyOfSaveInvalidityFix(VariantDetailsSaveInvalidityReason.INVALID_SALE_PRICE)
        }
    }

    override fun onValueUpdated(value: Money?) {
        val valueState = state.valueState ?: return

        valueStateFor(
            valueState.zeroMoney,
            value
        ).apply {
            state = state.copy(valueState = this)

            notifyOfValueUpdateFor(this)
            notifyOfSaveValidityFor(this)
        }
    }

    @Suppress("ForbiddenMethod")
    private fun valueStateFor(
        zeroMoney: Money,
        value: Money?
    ): VariantValueViewState {
        // Only a null value is an error; any non-null amount passes.
        val valueError = (if (value == null) R.string.variant_details_value_empty else null)
            ?.let { stringResolver.getString(it) }

        return VariantValueViewState(zeroMoney, value, valueError)
    }

    private fun notifyOfValueUpdateFor(state: VariantValueViewState) {
        val value = state.value ?: return

        view.notifyOfValueUpdate(value)
    }

    private fun notifyOfSaveValidityFor(state: VariantValueViewState) {
        if (state.valueError != null) {
            view.notifyOfSaveInvalidityAddition(VariantDetailsSaveInvalidityReason.INVALID_VALUE)
        } else {
            view.notifyOfSaveInvalidityFix(VariantDetailsSaveInvalidityReason.INVALID_VALUE)
        }
    }

    /**
     * The existing stock state is only checked for presence; the new one is built solely from the
     * arguments.
     */
    override fun onStockUpdated(stock: Int?, isTracked: Boolean) {
        if (state.stockState == null) return

        stockStateFor(stock, isTracked).apply {
            state = state.copy(stockState = this)

            notifyOfStockUpdateFor(this)
            notifyOfSaveValidityFor(this)
        }
    }

    @Suppress("ForbiddenMethod")
    private fun stockStateFor(
        stock: Int?,
        isTracked: Boolean
    ): StockViewState {
        // The empty error is set even for untracked stock; the save validity check then ignores
        // it.
        val errorMessage = (if (stock == null) R.string.variant_details_stock_empty else null)
            ?.let { stringResolver.getString(it) }

        // Five or fewer items count as low stock
        val isLowOnStock = stock != null && stock <= 5

        // Example: stock 5 is low, 6 is not, and null is never low but carries the empty error.
        return StockViewState(
            stock,
            errorMessage,
            isLowOnStock,
            isTracked,
            false
        )
    }

    private fun notifyOfStockUpdateFor(state: StockViewState) {
        // A null count is sent as a tracked stock of 0; an untracked stock carries no count.
        val stock = state.stock ?: 0

        val variantStock = if (state.isTracked) {
            ProductStock.Tracked(stock)
        } else {
            ProductStock.Untracked
        }

        view.notifyOfStockUpdate(variantStock)
    }

    private fun notifyOfSaveValidityFor(state: StockViewState) {
        // Untracked stock never blocks saving, whatever its error.
        if (state.isTracked) {
            if (state.error != null) {
                view.notifyOfSaveInvalidityAddition(VariantDetailsSaveInvalidityReason.INVALID_STOCK_AMOUNT)
            } else {
                view.notifyOfSaveInvalidityFix(VariantDetailsSaveInvalidityReason.INVALID_STOCK_AMOUNT)
            }
        } else {
            view.notifyOfSaveInvalidityFix(VariantDetailsSaveInvalidityReason.INVALID_STOCK_AMOUNT)
        }
    }

    /**
     * Unlike the other callbacks there is no null guard, so a sku state is created even if the
     * variant started without one.
     */
    override fun onSkuUpdated(sku: String?) {
        skuStateFor(sku).apply {
            state = state.copy(skuState = this)

            notifyOfSkuUpdateFor(this)
            notifyOfSaveValidityFor(this)
        }
    }

    @Suppress("ForbiddenMethod")
    private fun skuStateFor(sku: String?): VariantSkuViewState {
        // Example: null or empty gives the empty error, a sibling's sku gives the duplicated
        // error, and the variant's own starting sku passes.
        val errorId = when {
            sku.isNullOrEmpty() -> R.string.variant_details_sku_empty
            alreadyTakenSkus.contains(sku) -> R.string.variant_details_sku_duplicated
            else -> null
        }
        val errorMessage = errorId?.let { stringResolver.getString(it) }

        return VariantSkuViewState(sku, errorMessage)
    }

    private fun notifyOfSkuUpdateFor(state: VariantSkuViewState) {
        // An empty sku is still forwarded; only null is held back.
        val sku = state.sku ?: return

        view.notifyOfSkuUpdate(sku)
    }

    private fun notifyOfSaveValidityFor(state: VariantSkuViewState) {
        if (state.skuError != null) {
            view.notifyOfSaveInvalidityAddition(VariantDetailsSaveInvalidityReason.INVALID_SKU)
        } else {
            view.notifyOfSaveInvalidityFix(VariantDetailsSaveInvalidityReason.INVALID_SKU)
        }
    }

    /**
     * Runs separately from start and reports the view event tagged with the owning product's
     * content type.
     */
    override fun onViewCreated() {
        eventTracker.view(
            ProductArea.INVENTORY,
            InventoryProductPage.PRODUCT_DETAIL_VARIANT_DETAIL,
            InventoryObjectType.SCREEN,
            InventoryMode.EDIT,
            contentType = owningProduct.trackerContentType
        )
    }
}
