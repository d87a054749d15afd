/*
 * Binds a row with form data by passing the holder's binding to the current item's own bind
 * method.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderFormDataItemBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemWithFormDataRenderable

internal class ProductItemWithFormDataBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<ListItemWithFormDataRenderable, LayoutItemOrderFormDataItemBinding>
) :
    (List<Any>) -> Unit {
    override fun invoke(
        it: List<Any>
    ) {
        // The payload list is ignored, so even a partial-change bind redraws the whole row, and
        // the item is read at call time so a reused holder shows its newest item.
        holder.item.bind(holder.binding)
    }
}
