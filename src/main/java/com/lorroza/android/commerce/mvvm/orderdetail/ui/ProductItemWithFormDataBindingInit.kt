/*
 * Sets up rows with form data when their view holder is created by registering a bind action that
 * then runs on every later bind of that holder.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderFormDataItemBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemWithFormDataRenderable

internal object ProductItemWithFormDataBindingInit :
    (AdapterDelegateViewBindingViewHolder<ListItemWithFormDataRenderable, LayoutItemOrderFormDataItemBinding>) -> Unit {
    override fun invoke(bindingViewHolder: AdapterDelegateViewBindingViewHolder<ListItemWithFormDataRenderable, LayoutItemOrderFormDataItemBinding>) {
        // A new action is built around this exact holder, so each holder gets its own instance
        // instead of a shared one.
        bindingViewHolder.bind(ProductItemWithFormDataBindAction(bindingViewHolder))
    }
}
