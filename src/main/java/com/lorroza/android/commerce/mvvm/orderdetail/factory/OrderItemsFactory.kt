/*
 * Turns each item of an order into a list row for the order detail screen, choosing one of four
 * row kinds. create maps items through toOrderLineItem, which tests for a custom sale first, then
 * for a gift card by product type code, and otherwise passes the item to getProductItem, which
 * splits on whether form fields exist. Blank names are replaced with a localized fallback string
 * from the injected StringResolver. Only the two product row kinds get a click handler, which
 * passes the item's productId to the caller's callback.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.OrderItem
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderCustomSaleItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderGiftCardItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderProductItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemWithFormDataRenderable
import com.lorroza.android.commerce.ui.util.FormatUtils
import com.lorroza.android.commerce.util.OrderUtils
import com.lorroza.android.money.format
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import javax.inject.Inject

private const val NEW_LINE = "\n"

/**
 * Query suffix appended to the image URL of product rows that have no form fields.
 */
private const val IMAGE_THUMBNAIL_SUFFIX = "?format=300w"

class OrderItemsFactory @Inject constructor(private val stringResolver: StringResolver) {

    fun create(
        order: Order,
        onClick: (productId: String) -> Unit
    ): List<ListItemRenderable> {
        // One row per item, in item order; an order with no items gives an empty list.
        return order.items.map { orderItem -> orderItem.toOrderLineItem(onClick) }
    }

    private fun OrderItem.toOrderLineItem(
        onClick: (productId: String) -> Unit
    ): ListItemRenderable {
        return when {
            // Branch order matters: an item that passes the custom sale check becomes a custom
            // sale row even if its product type is the gift card code.
            OrderUtils.isOrderItemCustomSale(this) ->
                ListItemOrderCustomSaleItemRenderable(
                    name = name.orFallbackIfBlank(
                        R.string.order_details_custom_amount_fallback_name
                    ),
                    price = itemTotal.format(),
                    quantity = quantity,
                    description = description
                )

            // Compares the item's raw productType against the enum's code value.
            productType == ProductType.GIFT_CARD.code ->
                ListItemOrderGiftCardItemRenderable(
                    name = name.orFallbackIfBlank(
                        R.string.order_details_gift_card
                    ),
                    price = itemTotal.format(),
                    quantity = quantity,
                    recipientEmail = recipientEmail
                )

            else -> this.getProductItem(onClick = onClick)
        }
    }

    private fun OrderItem.getProductItem(
        onClick: (productId: String) -> Unit
    ): ListItemRenderable = when {
        // Null and empty formFields both lead here; a null imageUrl stays null because the suffix
        // is only added through the safe call.
        formFields.isNullOrEmpty() -> ListItemOrderProductItemRenderable(
            productId = this.productId,
            name = name.orFallbackIfBlank(R.string.order_details_product_fallback_name),
            price = itemTotal.format(),
            quantity = this.quantity,
            variant = this.variantOptions,
            sku = this.sku,
            imageUrl = imageUrl?.plus(IMAGE_THUMBNAIL_SUFFIX)
        ).apply { this.onClick = { onClick(this@getProductItem.productId) } }

        else -> ListItemWithFormDataRenderable(
            name = name.orFallbackIfBlank(R.string.order_details_product_fallback_name),
            variantAndFormData = variantOptions?.takeIf { it.isNotEmpty() }
                ?.let {
                    // With non-empty variantOptions, the variant and the form text are joined
                    // through the dot_separator string resource; null or empty variants fall back
                    // to the form text alone as a literal.
                    TextRenderable.StringRes(
                        R.string.dot_separator, it, productFormDataText()
                    )
                } ?: TextRenderable.Literal(productFormDataText()),
            price = itemTotal.format(),
            quantity = quantity,
            sku = sku,
            imageUrl = imageUrl
        ).apply { this.onClick = { onClick(this@getProductItem.productId) } }
    }

    /**
     * Each field gives "label\nvalue\n", and fields are joined with "\n", so two fields A=x and
     * B=y give "A\nx\n\nB\ny\n" with a blank line between them.
     */
    private fun OrderItem.productFormDataText(): String = this
        .formFields
        .map { "${it.label}$NEW_LINE${FormatUtils.formatFormDataValue(it)}$NEW_LINE" }
        .joinToString(NEW_LINE)

    /**
     * Blank covers empty and whitespace-only names, so a name of "  " also takes the fallback.
     */
    private fun String.orFallbackIfBlank(fallbackResId: Int): String =
        takeIf { !it.isBlank() } ?: stringResolver.getString(fallbackResId)
}
