/*
 * Renders a list of AssetPickerRenderable items: ListAdapter diffs each submitted list through
 * DiffCallback, and onBindViewHolder passes the current item to AssetViewHolder.bind. Selection
 * lives in the renderables, not in the adapter, so a tap only runs onSelected, and the border
 * changes once a list with an updated isSelected is submitted.
 */
package com.lorroza.android.asset.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.ViewTarget
import com.lorroza.android.asset.databinding.ItemAssetBinding
import com.lorroza.android.asset.extensions.withGlide
import com.lorroza.android.asset.ui.renderable.AssetPickerRenderable

internal class AssetPickerAdapter : ListAdapter<AssetPickerRenderable, AssetPickerAdapter.AssetViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        val binding = ItemAssetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AssetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
        val media = getItem(position)
        holder.bind(media)
    }

    inner class AssetViewHolder(
        private val binding: ItemAssetBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both the border visibility and the click listener are set on every bind, so a recycled
         * holder does not keep the previous item's border or listener. The return value is
         * whatever the withGlide block produces.
         */
        fun bind(media: AssetPickerRenderable): ViewTarget<ImageView, Drawable> = binding.run {
            selectedBorder.isVisible = media.isSelected
            thumbnail.setOnClickListener { media.onSelected.invoke() }

            thumbnail.withGlide {
                it.load(media.uri)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<AssetPickerRenderable>() {
        override fun areItemsTheSame(
            oldItem: AssetPickerRenderable,
            newItem: AssetPickerRenderable,
        ): Boolean = oldItem.id == newItem.id

        /**
         * isSelected is compared, so toggling one selection rebinds only that row, and a changed
         * id or uri also rebinds it. Any other property of the renderable is not compared.
         */
        override fun areContentsTheSame(
            oldItem: AssetPickerRenderable,
            newItem: AssetPickerRenderable,
        ): Boolean = oldItem.id == newItem.id &&
                oldItem.uri == newItem.uri &&
                oldItem.isSelected == newItem.isSelected
    }
}
