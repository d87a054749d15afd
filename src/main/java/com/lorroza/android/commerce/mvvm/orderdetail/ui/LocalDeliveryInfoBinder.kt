/*
 * Connects local delivery info rows to their renderable: as the adapter delegate's setup function,
 * it lets each bound renderable populate the row binding.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderLocalDeliveryInfoBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderLocalDeliveryInfoRenderable

internal object LocalDeliveryInfoBinder :
        (AdapterDelegateViewBindingViewHolder<ListItemOrderLocalDeliveryInfoRenderable, LayoutItemOrderLocalDeliveryInfoBinding>) -> Unit {
    /**
     * Executes once when the holder is made and just registers the bind callback for later use.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ListItemOrderLocalDeliveryInfoRenderable, LayoutItemOrderLocalDeliveryInfoBinding>) {
        holder.bind {
            // The item must be fetched inside the callback because recycling gives the same holder
            // a different renderable on each bind.
            holder.item.bind(holder.binding)
        }
    }
}
