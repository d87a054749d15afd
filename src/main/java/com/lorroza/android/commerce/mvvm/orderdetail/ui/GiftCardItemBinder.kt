/*
 * Wires gift card rows so that each bound gift card renderable writes itself into the row's view
 * binding; the object fills the delegate's setup slot.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderGiftCardItemBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderGiftCardItemRenderable

internal object GiftCardItemBinder :
        (AdapterDelegateViewBindingViewHolder<ListItemOrderGiftCardItemRenderable, LayoutItemOrderGiftCardItemBinding>) -> Unit {
    /**
     * Invoked once per new holder; it only registers what to do on every later bind.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ListItemOrderGiftCardItemRenderable, LayoutItemOrderGiftCardItemBinding>) {
        holder.bind {
            // holder.item is looked up inside the callback so a recycled holder shows its current
            // gift card, not the first one.
            holder.item.bind(holder.binding)
        }
    }
}
