/*
 * Draws one pickup info row: when the adapter binds this holder, the holder's current item renders
 * itself into the same holder's view binding, read fresh on each call.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderPickupInfoBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPickupInfoRenderable

/** Binds the holder's [ListItemOrderPickupInfoRenderable] item to its view binding */
internal class PickupInfoItemBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<
        ListItemOrderPickupInfoRenderable,
        LayoutItemOrderPickupInfoBinding
        >
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so a partial update redraws the whole pickup info row just like
     * a full bind.
     */
    override fun invoke(it: List<Any>) {
        holder.item.bind(holder.binding)
    }

}
