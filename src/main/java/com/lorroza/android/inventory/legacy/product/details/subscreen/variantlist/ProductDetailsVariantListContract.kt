/*
 * Declares both sides of the variant list screen: the view receives a ready list state and hands a
 * resolved ProductVariant to its host, while the presenter hears view creation, row clicks and
 * product updates.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist

import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpPresenter
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpView
import com.lorroza.android.inventory.legacy.product.details.state.VariantItemListViewState
import com.lorroza.android.inventory.legacy.product.details.state.VariantItemViewState
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants

interface ProductDetailsVariantListContract {

    interface View : MvpView<Presenter> {
        var state: VariantItemListViewState?

        fun notifyOfVariantClick(variant: ProductVariant)
    }

    interface Presenter : MvpPresenter {
        fun onViewCreated()
        /**
         * Receives only the row's view state; the presenter answers through
         * View.notifyOfVariantClick with the matching ProductVariant.
         */
        fun onVariantItemClicked(variant: VariantItemViewState)
        fun onProductUpdated(product: ProductWithVariants)
    }
}
