/*
 * Shows recent entries in a list with a single row type. Assigning data replaces the whole list
 * and rebinds every row, and each holder renders the title, subtitle and icon and sends row taps
 * to the renderable's onClick.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.ItemRecentsListBinding
import com.lorroza.android.squarespaceapp.extensions.setImageResourceWithGlide
import com.lorroza.android.squarespaceapp.ui.renderables.RecentRenderable
import kotlin.properties.Delegates

class RecentsAdapter : RecyclerView.Adapter<RecentsAdapter.PageListViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, even when the new list equals the old one, so
     * all visible rows rebind without diffing or change animations.
     */
    var data: List<RecentRenderable> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageListViewHolder {
        val binding = ItemRecentsListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PageListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageListViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    /**
     * The layout id doubles as the view type. With one layout every row shares the same type, and
     * onCreateViewHolder ignores it.
     */
    override fun getItemViewType(position: Int) = R.layout.item_recents_list

    class PageListViewHolder(val binding: ItemRecentsListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(renderable: RecentRenderable) {
            binding.title.renderText(renderable.title)
            binding.subtitle.renderText(renderable.subtitle)
            binding.templateIcon.setImageResourceWithGlide(renderable.iconId)
            // The listener is replaced on each bind, so a recycled row always calls the renderable
            // it currently shows.
            itemView.setOnClickListener {
                renderable.onClick()
            }
        }
    }
}
