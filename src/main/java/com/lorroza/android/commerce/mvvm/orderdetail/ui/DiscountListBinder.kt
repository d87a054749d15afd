/*
 * Sets up discount list rows as the delegate's setup function, so that whenever a row is bound,
 * its renderable fills the row's view binding itself.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderDiscountListBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderDiscountListRenderable

internal object DiscountListBinder :
        (AdapterDelegateViewBindingViewHolder<ListItemOrderDiscountListRenderable, LayoutItemOrderDiscountListBinding>) -> Unit {
    /**
     * Called when the holder is created; the actual binding is deferred to the registered
     * callback.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ListItemOrderDiscountListRenderable, LayoutItemOrderDiscountListBinding>) {
        holder.bind {
            // Uses holder.item at bind time, not creation time, because a recycled holder carries
            // a new renderable on each bind.
            holder.item.bind(holder.binding)
        }
    }
}
