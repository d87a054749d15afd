/*
 * Stateless function object that OrderDetailAdapter passes as the additional-info delegate block,
 * leaving all view filling to the renderable.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderDetailsAdditionalInfoBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemAdditionalInfoRenderable

internal object AdditionalInfoBinder :
    (AdapterDelegateViewBindingViewHolder<ListItemAdditionalInfoRenderable, LayoutItemOrderDetailsAdditionalInfoBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<ListItemAdditionalInfoRenderable, LayoutItemOrderDetailsAdditionalInfoBinding>
    ) {
        // invoke runs once per new holder, so reading item inside bind picks up whichever row the
        // recycled holder shows each time.
        holder.bind {
            holder.item.bind(holder.binding)
        }
    }
}
