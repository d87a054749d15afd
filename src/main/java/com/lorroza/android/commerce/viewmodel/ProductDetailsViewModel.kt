package com.lorroza.android.commerce.viewmodel

import com.lorroza.android.commerce.R
import com.lorroza.android.dialog.renderaables.AlertRenderable
import com.lorroza.android.dialog.renderaables.ButtonRenderable
import com.lorroza.android.money.CurrencyCode
import com.lorroza.android.money.Money
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.extensions.copyUntyped
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductStock

internal fun createImageUploadErrorAlertRenderable() = AlertRenderable(
        titleString = TextRenderable.StringRes(R.string.inventory_image_upload_error_title),
        message = TextRenderable.StringRes(R.string.inventory_image_upload_error_description),
        positiveButton = ButtonRenderable(text = TextRenderable.StringRes(R.string.dialog_button_ok))
)

/**
 * Both prices are always wrapped as USD, and a null price or salePrice stays null. salePrice goes
 * into compareAtPrice.
 */
internal fun Product.copyFromProductDetailsState(state: ProductDetailsState) = this.copyUntyped(
        name = state.name,
        price = state.price?.let { Money(CurrencyCode.USD, it) },
        compareAtPrice = state.salePrice?.let { Money(CurrencyCode.USD, it) },
        isOnSale = state.isOnSale,
        stock = state.stockQty?.let {
            // Stock is tracked only when a quantity is present and isTrackStock is set. Otherwise
            // it is Untracked, so stockQty 5 with isTrackStock false drops the 5.
            if (state.isTrackStock) {
                ProductStock.Tracked(quantity = it)
            } else {
                ProductStock.Untracked
            }
        } ?: ProductStock.Untracked,
        sku = state.sku
)
