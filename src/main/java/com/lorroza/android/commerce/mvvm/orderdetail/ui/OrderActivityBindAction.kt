/*
 * Draws one order activity row: when the adapter binds this holder, the holder's current item
 * renders itself into the same holder's view binding.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderActivityBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderActivityRenderable

/** [OrderActivityDelegateBinder] action implementation */
internal class OrderActivityBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<
        ListItemOrderActivityRenderable,
        LayoutItemOrderActivityBinding
        >
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so a partial update redraws the whole row just like a full
     * bind.
     */
    override fun invoke(it: List<Any>) {
        holder.item.bind(holder.binding)
    }

}
