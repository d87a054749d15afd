/*
 * Sets up section divider rows when their view holder is created by registering a bind action for
 * later binds.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderSectionDividerBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderSectionDividerRenderable

internal object SectionDividerBindingInit :
    (AdapterDelegateViewBindingViewHolder<ListItemOrderSectionDividerRenderable, LayoutItemOrderSectionDividerBinding>) -> Unit {
    override fun invoke(bindingViewHolder: AdapterDelegateViewBindingViewHolder<ListItemOrderSectionDividerRenderable, LayoutItemOrderSectionDividerBinding>) {
        // The divider takes nothing from its item, so one stateless no-op object is shared by
        // every divider holder instead of creating one per holder.
        bindingViewHolder.bind(SectionDividerEmptyAction)
    }
}
