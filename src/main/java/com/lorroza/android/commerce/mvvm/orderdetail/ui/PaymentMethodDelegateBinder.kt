/*
 * Wires each newly created payment method holder to its bind step. It registers a
 * PaymentMethodBindAction that holds that holder, and the adapter library runs that action on
 * every later bind of the holder.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderPaymentMethodBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPaymentMethodRenderable

/** Bind the [ListItemOrderPaymentMethodRenderable] to the [AdapterDelegateViewBindingViewHolder] */
internal object PaymentMethodDelegateBinder :
    (AdapterDelegateViewBindingViewHolder<
        ListItemOrderPaymentMethodRenderable,
        LayoutItemOrderPaymentMethodBinding
        >) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<
            ListItemOrderPaymentMethodRenderable,
            LayoutItemOrderPaymentMethodBinding
            >
    ) {
        // Each holder needs its own action because the action captures that holder. The item is
        // read only when the action runs, since a holder has no item yet when it is created.
        holder.bind(PaymentMethodBindAction(holder))
    }
}
