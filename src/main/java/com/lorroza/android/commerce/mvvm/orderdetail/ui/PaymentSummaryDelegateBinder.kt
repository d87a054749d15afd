/*
 * Wires each newly created payment summary holder to its bind step. It registers a
 * PaymentSummaryBindAction that holds that holder, and the adapter library runs that action every
 * time the holder is bound to a position.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderPaymentSummaryBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPaymentSummaryRenderable

/** Bind the [ListItemOrderPaymentSummaryRenderable] to the [AdapterDelegateViewBindingViewHolder] */
internal object PaymentSummaryDelegateBinder :
    (AdapterDelegateViewBindingViewHolder<
        ListItemOrderPaymentSummaryRenderable,
        LayoutItemOrderPaymentSummaryBinding
        >) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<
            ListItemOrderPaymentSummaryRenderable,
            LayoutItemOrderPaymentSummaryBinding
            >
    ) {
        // Each holder needs its own action because the action captures that holder. The item is
        // read only when the action runs, since a holder has no item yet when it is created.
        holder.bind(PaymentSummaryBindAction(holder))
    }
}
