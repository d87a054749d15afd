/*
 * Binds each existing-discount item to a RadioInputView row by copying its title, subtitle and
 * checked state, and sends the row's input changes back to the item's onCheckedChanged callback.
 */
package com.lorroza.android.commerce.pos.discount.existing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.view.RadioInputView
import com.lorroza.android.commerce.pos.discount.existing.ExistingDiscountRenderable

class ExistingDiscountDiscountAdapterDelegate : AdapterDelegate<List<ExistingDiscountRenderable>>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Returns true for every position, so this delegate takes every item and there is only one
     * view type.
     */
    override fun isForViewType(items: List<ExistingDiscountRenderable>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_discounts_sheet_existing_discount, parent, false))

    override fun onBindViewHolder(
        items: List<ExistingDiscountRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position]
        // The cast assumes the inflated layout's root is a RadioInputView; any other root throws
        // ClassCastException at bind time.
        val view = holder.itemView as RadioInputView
        view.title = item.title
        view.subtitle = item.subtitle
        view.checked = item.isChecked
        // Reassigned on every bind so that a recycled row reports changes to the item it now
        // shows, not an earlier one.
        view.onInputChangedListener = { item.onCheckedChanged(it) }
    }
}
