package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderCustomSaleItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderGiftCardItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderProductItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemWithFormDataRenderable
import com.lorroza.android.renderables.ListItemRenderable

/**
 * Checks if this [ListItemRenderable] is one of the order item renderable types.
 *
 * @return true if the list item is an order item
 */
fun ListItemRenderable.isOrderItem(): Boolean {
    // Form-data items count as order items too; a new order item renderable type not listed here
    // returns false.
    return this is ListItemOrderProductItemRenderable
            || this is ListItemOrderCustomSaleItemRenderable
            || this is ListItemOrderGiftCardItemRenderable
            || this is ListItemWithFormDataRenderable
}

private const val TEMPLATE_VAR_PRODUCT_ID = "{productId}"

/**
 * Contains the literal {productId} placeholder, which must be replaced before use.
 */
private const val PRODUCT_DEEPLINK_URI = "app://inventory/product/$TEMPLATE_VAR_PRODUCT_ID"
