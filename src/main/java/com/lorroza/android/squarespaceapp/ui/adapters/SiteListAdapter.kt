/*
 * Shows sites through a ListAdapter, so submitted lists are diffed and only the changed rows are
 * rebound. DiffCallback treats rows with the same authenticUrl as the same site and compares whole
 * renderables to detect content changes. Each holder fills in the title, status, domain and
 * screenshot and sends taps to the renderable's onClick.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.squarespaceapp.databinding.ItemSiteListBinding
import com.lorroza.android.squarespaceapp.ui.renderables.SiteRenderable

class SiteListAdapter : ListAdapter<SiteRenderable, SiteListAdapter.SitesListViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SitesListViewHolder {
        val binding = ItemSiteListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SitesListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SitesListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class SitesListViewHolder(private val binding: ItemSiteListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the renderable last bound to this row. It is set only in bind, so reading it
         * before the first bind throws.
         */
        lateinit var site: SiteRenderable

        fun bind(item: SiteRenderable) {
            site = item
            binding.siteTitle.setText(item.title)
            binding.siteStatus.renderText(item.status)
            binding.siteDomain.setText(item.authenticUrl)
            binding.root.setOnClickListener {
                item.onClick()
            }
            // A row without a screenshot URL cancels any Glide load still pending for its image
            // view and blanks the view. This keeps a recycled row from showing, or later
            // receiving, the previous site's image.
            if (item.desktopScreenshotUrl == null) {
                Glide.with(itemView.context).clear(binding.siteScreenshot)
                binding.siteScreenshot.setImageDrawable(null)
            } else {
                Glide.with(itemView.context).load(item.desktopScreenshotUrl).centerCrop().into(binding.siteScreenshot)
            }

        }
    }

    /**
     * A diffing comparator for comparing items in list changes.
     */
    private class DiffCallback : DiffUtil.ItemCallback<SiteRenderable>() {
        override fun areItemsTheSame(oldItem: SiteRenderable, newItem: SiteRenderable): Boolean {
            // Rows are matched by authenticUrl, so a site whose URL changes is treated as one
            // removal plus one insertion.
            return oldItem.authenticUrl == newItem.authenticUrl
        }

        override fun areContentsTheSame(oldItem: SiteRenderable, newItem: SiteRenderable): Boolean {
            return oldItem == newItem
        }
    }
}
