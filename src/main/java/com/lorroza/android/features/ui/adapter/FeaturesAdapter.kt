/*
 * Displays a list of FeatureRenderables by handing each position to one of three delegates, chosen
 * by the item's subtype. The async list differ computes the changes between submitted lists. The
 * view-type, create and bind overrides forward to delegatesManager along with the differ's current
 * items.
 */
package com.lorroza.android.features.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AsyncListDifferDelegationAdapter
import com.lorroza.android.features.ui.FeatureRenderable

/**
 * A RecyclerView adapter for displaying [FeatureRenderable]s.
 */
internal class FeaturesAdapter : AsyncListDifferDelegationAdapter<FeatureRenderable>(DiffItemCallback) {

    /**
     * Registration order sets the numeric view type each delegate receives. Each of the three
     * subtypes matches exactly one delegate.
     */
    init {
        delegatesManager.addDelegate(SectionHeaderAdapterDelegate())
            .addDelegate(FeatureAdapterDelegate())
            .addDelegate(DividerAdapterDelegate())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    private object DiffItemCallback : DiffUtil.ItemCallback<FeatureRenderable>() {
        /**
         * Headers and features count as the same item when their names match, and any two dividers
         * count as the same. Items of different subtypes are never the same.
         */
        override fun areItemsTheSame(r1: FeatureRenderable, r2: FeatureRenderable): Boolean {
            return when {
                r1 is FeatureRenderable.SectionHeader && r2 is FeatureRenderable.SectionHeader -> r1.name == r2.name
                r1 is FeatureRenderable.Feature && r2 is FeatureRenderable.Feature -> r1.name == r2.name
                r1 is FeatureRenderable.Divider && r2 is FeatureRenderable.Divider -> true
                else -> false
            }
        }

        /**
         * Once identity matches, contents are compared with equals; a false result makes the row
         * rebind.
         */
        override fun areContentsTheSame(r1: FeatureRenderable, r2: FeatureRenderable): Boolean {
            return r1 == r2
        }
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }
}
