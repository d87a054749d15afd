/*
 * Binds one share option per RecyclerView row: icon, text, enabled state and click action. The
 * delegate accepts every item, so it is the only row type the adapter renders.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.databinding.ItemProductShareOptionBinding
import com.lorroza.android.inventory.legacy.product.share.chooser.ProductShareOptionViewModel

class ShareOptionChooserAdapterDelegate : AbsListItemAdapterDelegate<ProductShareOptionViewModel, ProductShareOptionViewModel, ShareOptionChooserAdapterDelegate.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        return Holder(ItemProductShareOptionBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        )
    }

    override fun onBindViewHolder(item: ProductShareOptionViewModel, holder: Holder, payloads: MutableList<Any>) {
        holder.binding.apply {
            // The icon resource comes from the option's icon model.
            shareLineIcon.setImageResource(item.icon.iconDrawable)
            shareLineText.text = item.text

            val isEnabled = item.enabled
            // The row, icon and text all share one enabled flag, so any state-based styling stays
            // consistent across the row.
            root.isEnabled = isEnabled
            shareLineIcon.isEnabled = isEnabled
            shareLineText.isEnabled = isEnabled
        }

        // The listener is set even for disabled options, so a tap on a disabled row can still call
        // onClick. Each bind replaces any earlier listener.
        holder.itemView.setOnClickListener { item.onClick() }
    }

    /**
     * Always true, so every item uses this delegate.
     */
    override fun isForViewType(item: ProductShareOptionViewModel, items: MutableList<ProductShareOptionViewModel>, position: Int) = true

    class Holder(val binding: ItemProductShareOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
