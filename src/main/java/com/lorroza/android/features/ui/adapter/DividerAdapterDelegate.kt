/*
 * Inflates the divider row for FeatureRenderable.Divider items in the features list. The row
 * carries no data, so binding does nothing.
 */
package com.lorroza.android.features.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.features.ui.FeatureRenderable
import com.lorroza.android.features.ui.R

/**
 * Adapter delegate for the feature section divider.
 */
internal class DividerAdapterDelegate :
    AdapterDelegate<List<FeatureRenderable>>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Passing parent with attachToRoot false gives the row the parent's layout params and
         * leaves attaching it to RecyclerView.
         */
        val view = inflater.inflate(R.layout.lib_features_ui_item_divider, parent, false)
        return Holder(view)
    }

    override fun isForViewType(items: List<FeatureRenderable>, position: Int) =
        items[position] is FeatureRenderable.Divider

    /**
     * Dividers have no fields, so a recycled holder needs no reset.
     */
    override fun onBindViewHolder(
        items: List<FeatureRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Nothing to render
    }
}
