/*
 * Wires each newly created order summary holder to its bind step. It registers an
 * OrderSummaryBindAction that holds that holder, and the adapter library runs that action on every
 * later bind of the holder.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderSummaryBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderSummaryRenderable

/** Bind the [ListItemOrderSummaryRenderable] to the [AdapterDelegateViewBindingViewHolder] */
internal object OrderSummaryDelegateBinder :
    (AdapterDelegateViewBindingViewHolder<
        ListItemOrderSummaryRenderable,
        LayoutItemOrderSummaryBinding
        >) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<
            ListItemOrderSummaryRenderable,
            LayoutItemOrderSummaryBinding
            >
    ) {
        // Each holder gets its own action because the action captures that holder. The item is
        // read only when the action runs, since a new holder has no item yet.
        holder.bind(OrderSummaryBindAction(holder))
    }
}
