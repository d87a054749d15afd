/*
 * Sets up shipping info rows when their view holder is created by registering a bind action that
 * then runs on every later bind of that holder.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderShippingInfoBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderShippingInfoRenderable

internal object ShippingInfoItemBindingInit :
    (AdapterDelegateViewBindingViewHolder<ListItemOrderShippingInfoRenderable, LayoutItemOrderShippingInfoBinding>) -> Unit {
    override fun invoke(bindingViewHolder: AdapterDelegateViewBindingViewHolder<ListItemOrderShippingInfoRenderable, LayoutItemOrderShippingInfoBinding>) {
        // A new action is built around this exact holder, so each holder gets its own instance
        // instead of a shared one.
        bindingViewHolder.bind(ShippingInfoItemBindAction(bindingViewHolder))
    }
}
