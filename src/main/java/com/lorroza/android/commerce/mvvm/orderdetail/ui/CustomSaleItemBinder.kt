/*
 * Lets custom sale rows in the order detail list render themselves: as a function object, it is
 * the adapter delegate's setup step and hands each bound renderable its row binding.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderCustomSaleItemBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderCustomSaleItemRenderable

internal object CustomSaleItemBinder :
        (AdapterDelegateViewBindingViewHolder<ListItemOrderCustomSaleItemRenderable, LayoutItemOrderCustomSaleItemBinding>) -> Unit {
    /**
     * Runs once per created holder and only registers a callback; nothing is drawn here.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ListItemOrderCustomSaleItemRenderable, LayoutItemOrderCustomSaleItemBinding>) {
        holder.bind {
            // The item is read inside the callback because a recycled holder gets a different item
            // on each bind.
            holder.item.bind(holder.binding)
        }
    }
}
