/*
 * Shows a paged list of content items, each with a title, a date, a cover image, a click action
 * and an overflow menu. Rows are diffed by id, so a reloaded item with new fields is rebound in
 * place. Every row uses the same layout, and its layout resource id doubles as the only view type.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorroza.android.core.extensions.getDimension
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.ItemCollectionContentBinding
import com.lorroza.android.squarespaceapp.ui.renderables.ContentItemRenderable

class ContentItemListAdapter
    : PagedListAdapter<ContentItemRenderable, ContentItemListAdapter.PostViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        val binding = ItemCollectionContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        // Positions that are not loaded yet return null and are skipped. The row is bound once its
        // page arrives and the adapter is notified.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun getItemViewType(position: Int) = R.layout.item_collection_content

    inner class PostViewHolder(val binding: ItemCollectionContentBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the renderable from the latest bind. Reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var post: ContentItemRenderable

        fun bind(item: ContentItemRenderable) {
            with(item) {
                post = this
                binding.postTitle.renderText(title)
                binding.postDate.renderText(date)
                itemView.setOnClickListener { onClick() }
                // The result of onMenuClick is passed back as the consumed flag for the menu
                // click.
                binding.actionMenu.setOnMenuItemClickListener {
                    onMenuClick(it.itemId)
                }

                // The dimension is in pixels and is truncated to an Int, so 72.6 becomes 72. Glide
                // then uses it for both width and height to load a square, center-cropped cover,
                // with a placeholder shown until the image arrives.
                itemView.getDimension(R.dimen.post_cover_image_size).toInt().let {
                    Glide.with(itemView.context)
                        .load(coverImageUrl)
                        .placeholder(R.drawable.ico_no_image)
                        .override(it, it)
                        .centerCrop()
                        .into(binding.coverImage)
                }
            }
        }
    }

    // Rows are the same item when their ids match, and they are unchanged only when the
    // renderables are equal.
    class DiffCallback : DiffUtil.ItemCallback<ContentItemRenderable>() {
        override fun areItemsTheSame(
            oldItem: ContentItemRenderable,
            newItem: ContentItemRenderable
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ContentItemRenderable,
            newItem: ContentItemRenderable
        ): Boolean = oldItem == newItem
    }
}
