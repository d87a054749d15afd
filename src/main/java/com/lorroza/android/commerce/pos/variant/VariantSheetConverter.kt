/*
 * Turns a product, the cart, the chosen attribute values and a quantity into the
 * VariantSheetRenderable for the variant picker. convert builds the attribute rows and works out a
 * single SelectionState with calculateSelectionState. It then passes that one state to the
 * quantity, price and button builders, so all parts of the sheet agree. The caller's callbacks are
 * stored on the renderables as lambdas that capture the quantity and variant current at
 * conversion. The converter keeps no state between calls, so each user action has to be followed
 * by a new convert call with updated inputs.
 */
package com.lorroza.android.commerce.pos.variant

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.ui.view.PosActionButtonRenderable
import com.lorroza.android.commerce.pos.cart.Cart
import com.lorroza.android.commerce.pos.cart.CartItem
import com.lorroza.android.commerce.pos.common.ProductPriceFormatter
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.SupportsStock
import com.lorroza.android.products.model.SupportsVariantAttributes
import com.lorroza.android.products.model.SupportsVariants
import javax.inject.Inject

class VariantSheetConverter @Inject constructor(
    private val stringResolver: StringResolver,
    private val productPriceFormatter: ProductPriceFormatter
) {

    /**
     * Result of matching the selection against the variants and their stock; only Valid enables
     * the primary button, and Incomplete is the only non-Valid state whose message stays hidden.
     */
    sealed class SelectionState {
        object Incomplete : SelectionState()
        object Invalid : SelectionState()
        data class MoreThanStock(val productVariant: ProductVariant) : SelectionState()
        data class AllStockInBag(val productVariant: ProductVariant) : SelectionState()
        data class QuantityLimitReached(val productVariant: ProductVariant) : SelectionState()
        data class OutOfStock(val productVariant: ProductVariant) : SelectionState()
        data class Valid(val productVariant: ProductVariant) : SelectionState()
    }

    /**
     * Throws IllegalArgumentException through calculateSelectionState when the product is not a
     * ProductWithVariants; updatedSku names the cart line being edited, so that line does not
     * count against the service quantity limit.
     */
    fun convert(
        product: Product,
        cart: Cart,
        selectedAttributes: Map<String, String>,
        isMultipleQuantityAllowedForServices: Boolean,
        quantity: Int,
        isUpdate: Boolean,
        onAttributeClicked: (name: String, value: String, isSelected: Boolean) -> Unit,
        onModifyCartClicked: (productId: String, variantId: String, quantity: Int) -> Unit,
        onQuantityChanged: (Int) -> Unit,
        onRemoveClicked: () -> Unit,
        updatedSku: String? = null
    ): VariantSheetRenderable {
        // Products that are not SupportsVariants get no attribute rows.
        val attributes =
            if (product is SupportsVariants)
                getVariantAttributes(product, selectedAttributes, onAttributeClicked)
            else
                emptyList()
        val selectionState =
            calculateSelectionState(
                product,
                cart,
                selectedAttributes,
                quantity,
                isUpdate,
                isMultipleQuantityAllowedForServices,
                updatedSku
            )

        // A null or blank name falls back to the unnamed-product string; the quantity row is
        // hidden for services unless multiple quantities are allowed.
        return VariantSheetRenderable(
            productName = product.name?.takeUnless { it.isBlank() }
                ?: stringResolver.getString(R.string.unnamed_product),
            productPrice = productPriceFromSelection(product, selectionState),
            imageUrl = product.images.firstOrNull()?.url,
            attributes = attributes,
            isQuantityVisible = if (product is ServiceProduct)
                isMultipleQuantityAllowedForServices
            else
                true,
            quantityRenderable = getQuantityRenderable(
                cart = cart,
                isUpdate = isUpdate,
                quantity = quantity,
                selectionState = selectionState,
                onQuantityChanged = onQuantityChanged
            ),
            bagButtonRenderable =
                buttonRenderableFromState(
                    product,
                    selectionState,
                    quantity,
                    isUpdate,
                    onModifyCartClicked,
                    onRemoveClicked
                )
        )
    }

    /**
     * Incomplete and QuantityLimitReached fall to the else branch, and that branch and the
     * disabled branch leave both callbacks unassigned, so the view must check the enabled flags
     * before invoking them.
     */
    internal fun getQuantityRenderable(
        cart: Cart,
        isUpdate: Boolean,
        quantity: Int,
        selectionState: SelectionState,
        onQuantityChanged: (Int) -> Unit
    ): QuantityRenderable =
        when (selectionState) {
            is SelectionState.Valid -> getSelectionStateValidRenderable(
                cart,
                isUpdate,
                selectionState,
                quantity,
                onQuantityChanged
            )
            is SelectionState.MoreThanStock -> getSelectionStateMoreThanStockRenderable(
                quantity,
                onQuantityChanged
            )
            is SelectionState.AllStockInBag,
            is SelectionState.OutOfStock,
            is SelectionState.Invalid -> QuantityRenderable(
                quantity.toString(),
                isQuantityValid = false,
                minusEnabled = false,
                plusEnabled = false
            )
            else -> QuantityRenderable(
                quantity.toString(),
                isQuantityValid = true,
                minusEnabled = false,
                plusEnabled = false
            )
        }

    /**
     * The upper bound is the tracked count minus units of this sku already in the cart; for
     * example, with count 5 and 2 in the bag, quantity 3 disables plus while quantity 2 keeps it
     * enabled. If the stock is not tracked, there is no bound and plus stays enabled.
     */
    private fun getSelectionStateValidRenderable(
        cart: Cart,
        isUpdate: Boolean,
        selectionState: SelectionState.Valid,
        quantity: Int,
        onQuantityChanged: (Int) -> Unit
    ): QuantityRenderable {
        val selectedVariant = selectionState.productVariant
        // Null when the variant does not support stock or its stock is not Tracked.
        val variantsStock = (selectedVariant as? SupportsStock)?.stock as? ProductStock.Tracked
        val amountInBag =
            if (isUpdate)
                0
            else
                cart.products[
                    CartItem.Product(
                        selectedVariant.productId,
                        selectedVariant.sku
                    )
                ] ?: 0
        val maxAmount = variantsStock?.run {
            count - amountInBag
        }
        val hasIncreaseAction = maxAmount == null || quantity < maxAmount
        return QuantityRenderable(
            quantity.toString(),
            isQuantityValid = true,
            minusEnabled = quantity > 1,
            plusEnabled = hasIncreaseAction
        ).also {
            // Matches minusEnabled, so minusOnClick exists exactly when minus can be pressed.
            if (quantity > 1) {
                it.minusOnClick = { onQuantityChanged(quantity - 1) }
            }
            it.plusOnClick = { onQuantityChanged(quantity + 1) }
        }
    }

    /**
     * This state only arises when quantity exceeds a tracked count of at least 1, so quantity is
     * at least 2 and the minus callback below is always assigned.
     */
    private fun getSelectionStateMoreThanStockRenderable(
        quantity: Int,
        onQuantityChanged: (Int) -> Unit
    ): QuantityRenderable =
        QuantityRenderable(
            quantity.toString(),
            isQuantityValid = false,
            minusEnabled = true,
            plusEnabled = false
        ).also {
            if (quantity > 1) {
                it.minusOnClick = { onQuantityChanged(quantity - 1) }
            }
            it.plusOnClick = { onQuantityChanged(quantity + 1) }
        }

    /**
     * Valid, OutOfStock and QuantityLimitReached show the matched variant's price; Incomplete,
     * Invalid, MoreThanStock and AllStockInBag fall back to the product's display price.
     */
    internal fun productPriceFromSelection(
        product: Product,
        selectionState: SelectionState
    ): String {
        val selectedVariant =
            when (selectionState) {
                is SelectionState.Valid -> selectionState.productVariant
                is SelectionState.OutOfStock -> selectionState.productVariant
                is SelectionState.QuantityLimitReached -> selectionState.productVariant
                else -> null
            }
        return selectedVariant?.run { productPriceFormatter.getVariantPriceDisplayString(this) }
            ?: productPriceFormatter.getProductDisplayPrice(product)
    }

    internal fun buttonRenderableFromState(
        product: Product,
        selectionState: SelectionState,
        quantity: Int,
        isUpdate: Boolean,
        onModifyCartClicked: (productId: String, variantId: String, quantity: Int) -> Unit,
        onRemoveClicked: () -> Unit
    ): PosActionButtonRenderable {
        val isEnabled = with(selectionState) {
            this is SelectionState.Valid
        }
        // The enabled label includes the price for the chosen quantity, with separate wording for
        // updating a line and for adding a new one.
        val buttonString = if (isEnabled) {
            val variantPriceDisplayString: String =
                productPriceFormatter.getVariantPriceDisplayString(
                    (selectionState as SelectionState.Valid).productVariant,
                    quantity
                )
            if (isUpdate) {
                stringResolver.getString(R.string.variant_sheet_update_with_value, variantPriceDisplayString)
            } else {
                stringResolver.getString(R.string.variant_sheet_add_to_bag_with_value, variantPriceDisplayString)
            }
        } else {
            stringResolver.getString(R.string.variant_sheet_add_to_bag)
        }
        // Incomplete carries a message, but its flag is false so nothing is shown; Valid carries
        // no message at all.
        val (errorMessage, shouldShowErrorMessage) = when (selectionState) {
            is SelectionState.Incomplete ->
                stringResolver.getString(R.string.variant_sheet_add_to_bag) to false
            is SelectionState.Invalid ->
                stringResolver.getString(R.string.variant_sheet_option_unavailable) to true
            is SelectionState.OutOfStock ->
                stringResolver.getString(R.string.variant_sheet_out_of_stock) to true
            is SelectionState.QuantityLimitReached ->
                stringResolver.getString(R.string.variant_sheet_quantity_limit) to true
            is SelectionState.Valid -> null to false
            is SelectionState.MoreThanStock ->
                stringResolver.getString(R.string.variant_sheet_not_enough_stock) to true
            is SelectionState.AllStockInBag ->
                stringResolver.getString(R.string.variant_sheet_all_items_in_bag) to true
        }
        // The lambda captures the product id, the variant sku (passed as variantId) and the
        // quantity at conversion time; a disabled button gets a no-op.
        val onPrimaryActionClicked = if (isEnabled) {
            {
                onModifyCartClicked(
                    product.id,
                    (selectionState as SelectionState.Valid).productVariant.sku,
                    quantity
                )
            }
        } else {
            {}
        }
        return PosActionButtonRenderable(
            buttonString,
            isEnabled,
            isUpdate,
            errorMessage,
            shouldShowErrorMessage
        ).also {
            it.onActionButtonClicked = onPrimaryActionClicked
            // The remove callback is attached in every state.
            it.onRemoveButtonClicked = onRemoveClicked
        }
    }

    /**
     * Gathers the distinct values of each attribute name across all variants, casting each variant
     * to SupportsVariantAttributes and throwing ClassCastException if one is not. Kotlin's
     * mutableMapOf and mutableSetOf keep insertion order, so names and values appear in the order
     * first seen. For example, {size:S,color:Red} and {size:M,color:Red} give size [S, M] and
     * color [Red].
     */
    internal fun getVariantAttributes(
        product: SupportsVariants,
        selectedAttributes: Map<String, String>,
        onAttributeClicked: (name: String, value: String, isSelected: Boolean) -> Unit
    ): List<VariantAttributes> {
        return mutableMapOf<String, MutableSet<String>>().let { map ->
            product.variants.forEach { variant ->
                (variant as SupportsVariantAttributes).attributes.forEach {
                    if (map.containsKey(it.key)) {
                        map[it.key]?.add(it.value)
                    } else {
                        map[it.key] = mutableSetOf(it.value)
                    }
                }
            }
            map.map { entrySet ->
                VariantAttributes(
                    attributeName = entrySet.key,
                    values = entrySet.value.toList().map {
                        // An empty value is shown with the unnamed-option label, but selection
                        // matching and the click callback still use the raw empty string.
                        AttributeValue(
                            displayName = if (it.isEmpty())
                                stringResolver.getString(
                                    R.string.variant_sheet_unnamed_option
                                )
                            else
                                it,
                            isSelected = selectedAttributes[entrySet.key] == it
                        ).also { attribute ->
                            attribute.onClick = { isSelected ->
                                onAttributeClicked(entrySet.key, it, isSelected)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Checks run in a fixed order: the variant requirement, then completeness, then matching an
     * exact variant, then the service limit, then stock. For example, with attribute names [size,
     * color] and selection {size:M}, the result is Incomplete.
     */
    internal fun calculateSelectionState(
        product: Product,
        cart: Cart,
        selectedAttributes: Map<String, String>,
        quantity: Int,
        isUpdate: Boolean,
        isMultipleQuantityAllowedForServices: Boolean,
        updatedSku: String? = null
    ): SelectionState {
        require(product is ProductWithVariants) {
            "Variant Sheet does not support products without variants"
        }
        // Only the counts are compared, so a selection of the right size with a wrong key goes on
        // and ends as Invalid below.
        if (product.variantAttributeNames.size != selectedAttributes.size) {
            return SelectionState.Incomplete
        }
        // The whole selection map must equal a variant's attribute map; the first such variant
        // wins.
        val selectedVariant =
            product.variants.firstOrNull {
                (it as SupportsVariantAttributes).attributes == selectedAttributes
            }
                ?: return SelectionState.Invalid
        val existing = CartItem.Product(product.id, selectedVariant.sku)
        return when {
            // Checked before stock, so a single-quantity service already in the bag reports
            // QuantityLimitReached even when its stock would otherwise allow more; the line being
            // updated does not count against itself.
            cart.products.containsKey(existing) && selectedVariant.sku != updatedSku &&
                product is ServiceProduct && !isMultipleQuantityAllowedForServices ->
                SelectionState.QuantityLimitReached(selectedVariant)
            // Variants that do not support stock are always Valid, whatever the quantity or cart.
            selectedVariant is SupportsStock ->
                selectionStateFromStock(
                    selectedVariant,
                    quantity,
                    cart,
                    isUpdate
                )
            else -> SelectionState.Valid(selectedVariant)
        }
    }

    private fun selectionStateFromStock(
        variant: ProductVariant,
        quantity: Int,
        cart: Cart,
        isUpdate: Boolean
    ): SelectionState {
        require(variant is SupportsStock)
        return when (variant.stock) {
            // Unknown stock makes the option unselectable, while Untracked stock accepts any
            // quantity.
            ProductStock.Unknown -> SelectionState.Invalid
            is ProductStock.Untracked -> SelectionState.Valid(variant)
            is ProductStock.Tracked -> getTrackedStockSelectionState(
                variant,
                quantity,
                cart,
                isUpdate
            )
        }
    }

    /**
     * Checks run in order: empty stock, then quantity above the total count, then quantity above
     * what remains after the cart (skipped when updating). For example, with count 5 and 3 in the
     * cart, quantity 3 gives AllStockInBag, or Valid when updating, and quantity 6 gives
     * MoreThanStock.
     */
    private fun getTrackedStockSelectionState(variant: ProductVariant, quantity: Int, cart: Cart, isUpdate: Boolean): SelectionState {
        // This cast smart-casts variant so that stock can be read below.
        variant as SupportsStock
        return when {
            (variant.stock as ProductStock.Tracked).count <= 0 -> {
                SelectionState.OutOfStock(variant)
            }
            quantity > (variant.stock as ProductStock.Tracked).count -> SelectionState.MoreThanStock(variant)
            quantity > quantityRemaining(
                variant,
                cart
            ) &&
                !isUpdate -> SelectionState.AllStockInBag(variant)
            else -> SelectionState.Valid(variant)
        }
    }

    /**
     * Returns the tracked count minus units of this sku in the cart, which goes negative if the
     * cart holds more than the count; Int.MAX_VALUE when the sku is absent, so the AllStockInBag
     * check cannot trigger.
     */
    private fun quantityRemaining(variant: ProductVariant, cart: Cart): Int {
        require(variant is SupportsStock)
        return CartItem.Product(variant.productId, variant.sku).run {
            if (cart.products.containsKey(this)) {
                (variant.stock as ProductStock.Tracked).count - cart.products.getValue(this)
            } else {
                Int.MAX_VALUE
            }
        }
    }
}
