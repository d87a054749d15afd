/*
 * Shows a FeatureRenderable.SectionHeader as a list row. It inflates the section header layout and
 * writes the header's name into its sectionName TextView.
 */
package com.lorroza.android.features.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.features.ui.FeatureRenderable
import com.lorroza.android.features.ui.R
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText

/**
 * Adapter delegate for a feature section header.
 */
internal class SectionHeaderAdapterDelegate :
    AdapterDelegate<List<FeatureRenderable>>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.lib_features_ui_item_section_header, parent, false)
        return Holder(view)
    }

    /**
     * Only positions holding a SectionHeader are claimed, so the delegates manager sends every
     * header here and nothing else.
     */
    override fun isForViewType(items: List<FeatureRenderable>, position: Int) =
        items[position] is FeatureRenderable.SectionHeader

    override fun onBindViewHolder(
        items: List<FeatureRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // isForViewType guarantees this cast. Unlike feature rows, header rows set no click
        // handling.
        val sectionHeader = items[position] as FeatureRenderable.SectionHeader
        holder.itemView.findViewById<TextView>(R.id.sectionName).renderText(sectionHeader.name)
    }
}
