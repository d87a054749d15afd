/*
 * Wires each newly created order activity holder to its bind step. It registers an
 * OrderActivityBindAction that holds that holder, and the adapter library runs that action on
 * every later bind of the holder.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderActivityBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderActivityRenderable

/** Bind the [ListItemOrderActivityRenderable] to the [AdapterDelegateViewBindingViewHolder] */
internal object OrderActivityDelegateBinder :
    (AdapterDelegateViewBindingViewHolder<
        ListItemOrderActivityRenderable,
        LayoutItemOrderActivityBinding
        >) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<
            ListItemOrderActivityRenderable,
            LayoutItemOrderActivityBinding
            >
    ) {
        // Each holder needs its own action because the action captures that holder. The item is
        // read when the action runs, not here, because a holder has no item yet when it is
        // created.
        holder.bind(OrderActivityBindAction(holder))
    }
}
