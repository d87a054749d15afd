/*
 * Binds each share image view model to a square thumbnail cell. Glide loads the image into the
 * cell. The adapter's position callback is attached to the item, and the item's checked flag is
 * mirrored as the view's selected state. Clicks go to the item's own onClick, so the item decides
 * how a tap changes its state.
 */
package com.lorroza.android.inventory.legacy.product.share.composer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ItemProductShareImageBinding
import com.lorroza.android.inventory.legacy.product.share.composer.ProductShareImageViewModel

class ProductImageGalleryAdapterDelegate(
    private val imageSize: Int,
    private val onCheckedChange: (Int) -> Unit
) : AbsListItemAdapterDelegate<ProductShareImageViewModel, ProductShareImageViewModel, ProductImageGalleryAdapterDelegate.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup): Holder = ItemProductShareImageBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
        .let { binding -> Holder(binding) }

    /**
     * This is the only delegate, so it claims every item regardless of position.
     */
    override fun isForViewType(
        item: ProductShareImageViewModel,
        items: List<ProductShareImageViewModel>,
        position: Int
    ): Boolean = true

    override fun onBindViewHolder(
        item: ProductShareImageViewModel,
        holder: Holder,
        payloads: MutableList<Any>
    ) {
        // Glide decodes at imageSize by imageSize and then center-crops. With imageSize 200, any
        // source becomes a 200x200 thumbnail, using image_fallback until it loads.
        Glide.with(holder.itemView.context)
            .load(item.url)
            .placeholder(R.drawable.image_fallback)
            .override(imageSize, imageSize)
            .centerCrop()
            .into(holder.binding.productShareImage)

        // This is reassigned on every bind, so the item always holds the callback of the adapter
        // currently showing it.
        item.onCheckedChange = onCheckedChange

        holder.itemView.apply {
            // The selected state lets state-list drawables in the layout show the checked look.
            isSelected = item.isChecked
            // The listener is replaced on each bind, so a recycled view never calls back into the
            // item it showed before.
            setOnClickListener { item.onClick(item) }
        }
    }

    class Holder(val binding: ItemProductShareImageBinding) : RecyclerView.ViewHolder(binding.root)
}
