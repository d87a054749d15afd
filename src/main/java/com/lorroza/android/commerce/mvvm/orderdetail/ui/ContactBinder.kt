/*
 * Stateless function object used as the contact delegate block in OrderDetailAdapter; it hands all
 * view filling to the row's renderable.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderContactBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderContactRenderable

internal object ContactBinder :
    (AdapterDelegateViewBindingViewHolder<ListItemOrderContactRenderable, LayoutItemOrderContactBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<ListItemOrderContactRenderable, LayoutItemOrderContactBinding>
    ) {
        // Deferring the item lookup into bind keeps a recycled holder showing its current contact
        // row.
        holder.bind {
            holder.item.bind(holder.binding)
        }
    }
}
