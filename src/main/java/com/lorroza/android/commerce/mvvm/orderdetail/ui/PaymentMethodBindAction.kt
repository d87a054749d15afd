/*
 * Draws one payment method row: when the adapter binds this holder, the holder's current item
 * renders itself into the same holder's view binding.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderPaymentMethodBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPaymentMethodRenderable

/** [PaymentMethodDelegateBinder] action implementation */
internal class PaymentMethodBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<
        ListItemOrderPaymentMethodRenderable,
        LayoutItemOrderPaymentMethodBinding
        >
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so a partial update redraws the whole payment method row just
     * like a full bind.
     */
    override fun invoke(it: List<Any>) {
        holder.item.bind(holder.binding)
    }

}
