/*
 * Defines the two-way contract between the variant details root screen and its presenter: the view
 * forwards field edits, null when a field is empty, and the presenter answers three ways. It sets
 * the state properties, reports accepted values through the notifyOf update calls, and tracks what
 * blocks saving through the paired addition and fix calls.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpPresenter
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpView
import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.inventory.legacy.product.details.variant.state.VariantDetailsSaveInvalidityReason
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.ProductStock

interface VariantDetailsRootContract {
    interface View : MvpView<Presenter> {
        /**
         * Each property stays null when the variant has no such part.
         */
        var name: VariantNameViewState?
        var image: VariantImageViewState?
        var price: VariantPriceViewState?
        var value: VariantValueViewState?
        var stock: StockViewState?
        var sku: VariantSkuViewState?

        fun notifyOfRegularPriceUpdate(price: Money)
        fun notifyOfSalePriceUpdate(salePrice: Money)
        fun notifyOfSaleStatusUpdate(isOnSale: Boolean)
        fun notifyOfValueUpdate(value: Money)
        fun notifyOfStockUpdate(stock: ProductStock)
        fun notifyOfSkuUpdate(sku: String)
        /**
         * The presenter sends either this or the fix call for a reason after every related edit,
         * so the same reason can arrive several times in a row.
         */
        fun notifyOfSaveInvalidityAddition(reason: VariantDetailsSaveInvalidityReason)
        fun notifyOfSaveInvalidityFix(reason: VariantDetailsSaveInvalidityReason)
    }

    interface Presenter : MvpPresenter {
        fun onRegularPriceUpdated(regularPrice: Money?)
        fun onSalePriceUpdated(salePrice: Money?)
        fun onSaleStatusUpdated(isOnSale: Boolean)
        fun onValueUpdated(value: Money?)
        fun onStockUpdated(stock: Int?, isTracked: Boolean)
        fun onSkuUpdated(sku: String?)
        fun onViewCreated()
    }
}
