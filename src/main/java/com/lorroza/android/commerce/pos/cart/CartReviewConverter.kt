/*
 * Turns priced cart data into renderables for the cart review screen: convertTotals builds the
 * subtotal, discount, tax and grand total rows, and convertLineItems maps each priced item to a
 * product, custom sale or error row. Text comes from stringResolver and amounts from
 * moneyFormatter. Caller-supplied click handlers are attached to each renderable after it is
 * built, wrapped so they receive the item's product id and SKU or the custom sale id. Stock levels
 * and pricing errors decide which row kind an item becomes and whether it blocks charging.
 */
package com.lorroza.android.commerce.pos.cart

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.pos.common.view.CartReviewTotalsBreakdownRenderable
import com.lorroza.android.commerce.pos.discount.Discount
import com.lorroza.android.commerce.pos.price.PricedCartTotals
import com.lorroza.android.commerce.pos.price.PricedDiscount
import com.lorroza.android.commerce.pos.price.PricedItem
import com.lorroza.android.commerce.pos.price.PricedItemError
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ServiceProduct
import javax.inject.Inject

class CartReviewConverter @Inject constructor(
        val moneyFormatter: MoneyNewFormatter,
        val stringResolver: StringResolver
) {

    /**
     * The checkout handler is assigned through apply because onCheckoutClicked is a lateinit
     * property outside the constructor, and it must be set before the fragment's grand total click
     * can call it.
     */
    fun convertTotals(pricedCartTotals: PricedCartTotals,
                      discounts: List<PricedDiscount>,
                      taxes: CartReviewTaxes,
                      onDiscountClicked: () -> Unit,
                      onTaxesClicked: () -> Unit,
                      onCheckoutClicked: () -> Unit): CartReview.TotalsRenderable {
        val subtotal = getSubtotalRenderable(pricedCartTotals)
        val discount = getDiscountRenderable(discounts, pricedCartTotals.discountTotal, onDiscountClicked)
        // isChargeEnabled mirrors the discount row's strike-through flag, so any discount state
        // that strikes that row through also blocks charging.
        return CartReview.TotalsRenderable(
                subtotalRenderable = subtotal,
                discountRenderable = discount,
                taxRenderable = getTaxRenderable(pricedCartTotals, taxes, onTaxesClicked),
                grandTotal = stringResolver.getString(R.string.cart_review_grand_total, moneyFormatter.format(pricedCartTotals.grandTotal)),
                isChargeEnabled = !discount.subTextStrikeThrough
        ).apply { this.onCheckoutClicked = onCheckoutClicked }
    }


    /**
     * Passes null where the discount and tax rows pass their action text, so the subtotal row
     * offers no action.
     */
    private fun getSubtotalRenderable(pricedCartTotals: PricedCartTotals) =
            CartReviewTotalsBreakdownRenderable(stringResolver.getString(R.string.cart_review_subtotal),
                    null,
                    moneyFormatter.format(pricedCartTotals.subTotal))

    /**
     * With no discounts the row invites adding one and shows a dash. Otherwise only the first
     * discount is described, while the amount shown comes from the cart-wide discountTotal rather
     * than from that discount alone.
     */
    private fun getDiscountRenderable(discounts: List<PricedDiscount>, discountTotal: Money, onDiscountClicked: () -> Unit) =
            if (discounts.isEmpty()) {
                CartReviewTotalsBreakdownRenderable(stringResolver.getString(R.string.cart_review_discount),
                        stringResolver.getString(R.string.cart_review_add_discount),
                        stringResolver.getString(R.string.cart_review_discount_dash)).also {
                    it.onClick = onDiscountClicked
                }
            } else {
                getFormattedDiscount(discounts.first(), discountTotal, onDiscountClicked)
            }

    /**
     * The label depends on the tax state. For example, an effective rate of 10.00 is stripped to
     * 1E+1 and printed by toPlainString as "10", so the label has no trailing zeros or exponent.
     * Only TaxSet shows a tax amount; the other states show a dash. Every state keeps the edit
     * action and the click handler.
     */
    private fun getTaxRenderable(pricedCartTotals: PricedCartTotals, taxes: CartReviewTaxes, onTaxesClicked: () -> Unit) =
            CartReviewTotalsBreakdownRenderable(
                    when (taxes) {
                        is CartReviewTaxes.NoTaxSet -> stringResolver.getString(R.string.cart_review_tax_not_set)
                        is CartReviewTaxes.NoLocation -> stringResolver.getString(R.string.cart_review_tax_no_location)
                        is CartReviewTaxes.TaxSet ->
                            stringResolver.getString(R.string.cart_review_tax_with_rate, taxes.effectiveTaxRate.stripTrailingZeros().toPlainString(), taxes.appliedTaxLocality)
                    },
                    stringResolver.getString(R.string.cart_review_item_edit),
                    if (taxes is CartReviewTaxes.TaxSet) {
                        moneyFormatter.format(pricedCartTotals.taxTotal)
                    } else {
                        stringResolver.getString(R.string.cart_review_tax_dash)
                    }).also { it.onClick = onTaxesClicked }

    /**
     * Produces one row per priced item, in the same order. Products are matched by id and the
     * first match wins. An unmatched Product item makes convertProductItem throw, while an
     * unmatched Error item still renders with fallback text and no image.
     */
    fun convertLineItems(
            pricedItems: List<PricedItem>,
            products: List<Product>,
            onProductItemClicked: (productId: String, sku: String) -> Unit,
            onCustomItemClicked: (customSaleId: String) -> Unit,
            onRemoveItemClicked: (productId: String, sku: String) -> Unit
    ) =
            CartReview.ItemsRenderable(
                    pricedItems.map { pricedItem ->
                        when (pricedItem) {
                            is PricedItem.Product -> {
                                val product = products.firstOrNull { it.id == pricedItem.productId }
                                convertProductItem(pricedItem, product, onProductItemClicked, onRemoveItemClicked)
                            }
                            is PricedItem.CustomSale ->
                                convertCustomSaleItem(pricedItem, pricedItem.description, pricedItem.amount, onCustomItemClicked)
                            is PricedItem.Error -> {
                                val product = products.firstOrNull { it.id == pricedItem.productId }
                                convertErrorItem(pricedItem.productId, pricedItem.sku, pricedItem.lineItemError, product, onRemoveItemClicked)
                            }
                        }
                    }
            )

    /**
     * Picks the row kind in a fixed order: sold out, then over the available stock, then a pricing
     * error, then a normal product.
     */
    private fun convertProductItem(
            pricedItem: PricedItem.Product,
            product: Product?,
            onProductItemClicked: (productId: String, sku: String) -> Unit,
            onRemoveItemClicked: (productId: String, sku: String) -> Unit
    ): CartReviewItemRenderable {
        // Options come from the variant whose SKU equals the priced item's. No match gives null
        // options text, and digital products have no options. Any other product type, including a
        // missing product, throws.
        val variantAttributes =
                when (product) {
                    is PhysicalProduct -> product.variants.firstOrNull { it.sku == pricedItem.sku }?.attributes?.values
                    is ServiceProduct -> product.variants.firstOrNull { it.sku == pricedItem.sku }?.attributes?.values
                    is DigitalProduct -> listOf()
                    else -> throw IllegalArgumentException("Unsupported ${product} for POS Cart Item.")
                }
        //name missing variant -> replace with default
        val cleanAttributes = variantAttributes?.map { if (it.isEmpty()) stringResolver.getString(R.string.cart_review_unnamed_option) else it }
        // Example: attribute values ["Red", ""] become Red and the unnamed-option text, joined
        // with a comma and a space.
        val optionsText = cleanAttributes?.joinToString(", ")
        val quantity = pricedItem.quantity.toString()
        val price = moneyFormatter.format(pricedItem.itemTotal)
        // a missing product has already been rejected above
        val productName = product.name.let { if (it.isNullOrBlank()) stringResolver.getString(R.string.inventory_unnamed_product) else it }
        val firstImageUrl = product.images.firstOrNull()?.url
        // Unlimited stock skips both checks. Example: stock 0 with quantity 2 is sold out. Stock 3
        // with quantity 5 is out of stock, since 5 > 3. Quantity 3 with stock 3 passes.
        val isSoldOut = !pricedItem.stock.unlimited && pricedItem.stock.availableStock == 0
        val isOutOfStock = !pricedItem.stock.unlimited && pricedItem.quantity > pricedItem.stock.availableStock
        return when {
            // Sold out is tested first because zero stock with a positive quantity also meets the
            // out-of-stock condition. This row offers removal instead of editing.
            isSoldOut -> {
                CartReviewItemRenderable.Error.SoldOut(
                        name = productName,
                        description = optionsText,
                        quantity = quantity,
                        errorMessage = stringResolver.getString(R.string.cart_review_item_sold_out),
                        imageUrl = firstImageUrl,
                        actionText = stringResolver.getString(R.string.cart_review_item_remove)
                ).also { it.onProductRemovedClicked = { onRemoveItemClicked(pricedItem.productId, pricedItem.sku) } }
            }
            // The row still shows the price, but its warning carries the available count and
            // isChargeEnabled is false.
            isOutOfStock ->
                CartReviewItemRenderable.Product(
                        name = productName,
                        description = optionsText,
                        quantity = quantity,
                        price = price,
                        imageUrl = firstImageUrl,
                        warningMessage = stringResolver.getString(R.string.cart_review_item_stock_mismatch, pricedItem.stock.availableStock),
                        actionText = stringResolver.getString(R.string.cart_review_item_edit),
                        isChargeEnabled = false
                ).also { it.onProductItemClicked = { onProductItemClicked(product.id, pricedItem.sku) } }
            // The non-null check above is what makes the smart cast below hold.
            pricedItem.lineItemError != null ->
                convertErrorItem(pricedItem.productId, pricedItem.sku, pricedItem.lineItemError, product, onRemoveItemClicked)
            else ->
                CartReviewItemRenderable.Product(
                        name = productName,
                        description = optionsText,
                        quantity = quantity,
                        price = price,
                        imageUrl = firstImageUrl,
                        warningMessage = null,
                        actionText = stringResolver.getString(R.string.cart_review_item_edit),
                        isChargeEnabled = true
                ).also { it.onProductItemClicked = { onProductItemClicked(product.id, pricedItem.sku) } }
        }
    }

    /**
     * The custom sale id is captured in the click lambda so the caller's handler learns which sale
     * was tapped.
     */
    private fun convertCustomSaleItem(customSale: PricedItem.CustomSale,
                                      description: String,
                                      amount: Money,
                                      onCustomSaleClicked: (customSaleId: String) -> Unit) =
            CartReviewItemRenderable.CustomSale(amount = moneyFormatter.format(amount),
                    description = description
            ).also { it.onCustomItemClicked = { onCustomSaleClicked(customSale.customSaleId) } }

    /**
     * Builds an Unavailable row that works without a product. The name falls back to the
     * unnamed-product text because let also runs on a null name. Options are null when no variant
     * has the SKU, and the image is null for a missing product. Quantity comes from the error
     * rather than the priced item. Removal is forwarded only when both productId and sku are
     * present; otherwise the action does nothing.
     */
    private fun convertErrorItem(productId: String?, sku: String?, lineItemError: PricedItemError, product: Product?, onRemoveItemClicked: (productId: String, sku: String) -> Unit) =
            CartReviewItemRenderable.Error.Unavailable(
                name = product?.name.let { if (it.isNullOrBlank()) stringResolver.getString(R.string.inventory_unnamed_product) else it },
                description = when (product) {
                    is PhysicalProduct -> product.variants.firstOrNull { it.sku == sku }?.attributes?.values
                    is ServiceProduct -> product.variants.firstOrNull { it.sku == sku }?.attributes?.values
                    else -> listOf()
                }?.joinToString(", "),
                quantity = lineItemError.quantity.toString(),
                errorMessage = stringResolver.getString(R.string.cart_review_item_unavailable),
                imageUrl = product?.images?.firstOrNull()?.url,
                actionText = stringResolver.getString(R.string.cart_review_item_remove)
            ).also { it.onProductRemovedClicked = { if (productId != null && sku != null) onRemoveItemClicked(productId, sku) } }

    /**
     * A valid discount shows the computed discountTotal. A failing one instead shows the discount
     * as configured, its percent or fixed amount, under the unavailable label, and its error flag
     * is passed as the renderable's last argument.
     */
    private fun getFormattedDiscount(pricedDiscount: PricedDiscount, discountTotal: Money, onDiscountClicked: () -> Unit): CartReviewTotalsBreakdownRenderable {
        val subtextErrorLine = if (pricedDiscount.isError) {
            stringResolver.getString(R.string.cart_review_discount_unavailable)
        } else {
            stringResolver.getString(R.string.cart_review_discount)
        }
        val primeLine = if (!pricedDiscount.isError) {
            stringResolver.getString(R.string.cart_review_discount_value, moneyFormatter.format(discountTotal))
        } else {
            when (val discount = pricedDiscount.discount) {
                is Discount.Ephemeral.Percent -> stringResolver.getString(R.string.cart_review_discount_percent, discount.percent)
                is Discount.Ephemeral.Amount -> formatAmountDiscount(discount.amount)
                is Discount.Existing.Percent -> stringResolver.getString(R.string.cart_review_discount_percent, discount.percent)
                is Discount.Existing.Amount -> formatAmountDiscount(discount.amount)
            }
        }
        return CartReviewTotalsBreakdownRenderable(
                subtextErrorLine,
                stringResolver.getString(R.string.cart_review_item_edit),
                primeLine,
                pricedDiscount.isError)
                .also { it.onClick = onDiscountClicked }
    }

    /**
     * Fixed-amount discounts use the same discount_value format as the computed total, so both
     * read alike.
     */
    private fun formatAmountDiscount(amount: Money) =
            stringResolver.getString(R.string.cart_review_discount_value, moneyFormatter.format(amount))

}
