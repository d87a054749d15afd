/*
 * Builds the order summary row's view binding from the list's inflater, so the adapter can wrap it
 * in a holder.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderSummaryBinding

/** Inflates the view binding for [ListItemOrderSummaryRenderable] */
internal object OrderSummaryBindingInflater :
    (LayoutInflater, ViewGroup) -> LayoutItemOrderSummaryBinding {

    /**
     * Passing false leaves attaching to the RecyclerView, while the parent still supplies layout
     * params.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): LayoutItemOrderSummaryBinding =
        LayoutItemOrderSummaryBinding.inflate(layoutInflater, root, false)
}
