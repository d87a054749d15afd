/*
 * Lists existing discounts in a RecyclerView. New lists are diffed off the main thread with
 * DiffItemCallback, and view creation, binding and view types are handed to the delegate manager.
 */
package com.lorroza.android.commerce.pos.discount.existing.adapter

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.lorroza.android.commerce.pos.discount.existing.ExistingDiscountRenderable
import androidx.recyclerview.widget.RecyclerView

class ExistingDiscountTabAdapter : AsyncListDifferDelegationAdapter<ExistingDiscountRenderable>(
    DiffItemCallback<ExistingDiscountRenderable>()
) {

    /**
     * Registers the only delegate; because it accepts every position, all items use its view type.
     */
    init {
        delegatesManager.addDelegate(ExistingDiscountDiscountAdapterDelegate())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    /**
     * items is the list the async differ last committed, not one that is still being diffed.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(items, position, holder)

    override fun getItemViewType(position: Int): Int =
        delegatesManager.getItemViewType(items, position)
}
