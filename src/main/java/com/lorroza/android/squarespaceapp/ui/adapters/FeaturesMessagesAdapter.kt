/*
 * Shows feature messages in a RecyclerView list. ListAdapter compares each submitted list with the
 * previous one using DiffCallback. Each row's view is inflated from its binding and bound to one
 * renderable. Clicks on the row and on its menu are passed to that renderable, and the title,
 * description, image and call-to-action are drawn from its fields.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.squarespaceapp.databinding.ItemFeatureMessageBinding
import com.lorroza.android.squarespaceapp.extensions.setImageResourceWithGlide
import com.lorroza.android.squarespaceapp.ui.renderables.FeaturesMessageRenderable

/**
 * An adapter that displays feature messages.
 */
class FeaturesMessagesAdapter : ListAdapter<FeaturesMessageRenderable, FeaturesMessagesAdapter.FeatureMessageHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureMessageHolder {
        val binding = ItemFeatureMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeatureMessageHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureMessageHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class FeatureMessageHolder(val binding: ItemFeatureMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(renderable: FeaturesMessageRenderable) {
            // Both listeners are set again on every bind, so a recycled holder passes clicks to
            // its current renderable rather than the one it showed before.
            itemView.setOnClickListener { renderable.onClick() }
            binding.messageMenu.setOnMenuItemClickListener {
                renderable.onMenuItemClick(it.itemId)
            }

            binding.messageTitle.renderText(renderable.title)
            binding.messageDescription.renderText(renderable.description)
            binding.messageImage.setImageResourceWithGlide(renderable.drawableResId)

            // The call-to-action is visible only when both cta and ctaUrl are non-null; for
            // example, a message with a cta but no ctaUrl keeps the view hidden, though the next
            // line still renders the cta text into it.
            binding.messageCta.isVisible = renderable.cta != null && renderable.ctaUrl != null
            renderable.cta?.let { binding.messageCta.renderText(it) }
        }
    }

    /**
     * Equal ids mark an old and a new entry as the same row, so moves and updates can be animated.
     * Full equality then decides whether that row must be bound again.
     */
    private class DiffCallback : DiffUtil.ItemCallback<FeaturesMessageRenderable>() {
        override fun areItemsTheSame(oldItem: FeaturesMessageRenderable, newItem: FeaturesMessageRenderable): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FeaturesMessageRenderable, newItem: FeaturesMessageRenderable): Boolean {
            return oldItem == newItem
        }
    }
}
