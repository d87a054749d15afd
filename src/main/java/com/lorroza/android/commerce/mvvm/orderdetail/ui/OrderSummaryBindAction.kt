/*
 * Draws one order summary row: when the adapter binds this holder, the holder's current item
 * renders itself into the same holder's view binding.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderSummaryBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderSummaryRenderable

/** [OrderSummaryDelegateBinder] action implementation */
internal class OrderSummaryBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<
        ListItemOrderSummaryRenderable,
        LayoutItemOrderSummaryBinding
        >
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so a partial update redraws the whole summary just like a full
     * bind.
     */
    override fun invoke(it: List<Any>) {
        holder.item.bind(holder.binding)
    }

}
