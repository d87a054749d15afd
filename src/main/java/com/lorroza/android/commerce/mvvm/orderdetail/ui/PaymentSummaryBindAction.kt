/*
 * Draws one payment summary row: when the adapter binds this holder, the holder's current item
 * renders itself into the same holder's view binding.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderPaymentSummaryBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPaymentSummaryRenderable

/** [PaymentSummaryDelegateBinder] action implementation */
internal class PaymentSummaryBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<
        ListItemOrderPaymentSummaryRenderable,
        LayoutItemOrderPaymentSummaryBinding
        >
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so a partial update redraws the whole payment summary just like
     * a full bind.
     */
    override fun invoke(it: List<Any>) {
        holder.item.bind(holder.binding)
    }

}
