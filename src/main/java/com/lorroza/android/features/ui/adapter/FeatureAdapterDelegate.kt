/*
 * Shows one FeatureRenderable.Feature as a list row. The delegate inflates the feature layout. On
 * each bind it writes the name, description and value into three TextViews and sends row clicks to
 * the item's onClick callback.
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
 * Adapter delegate for a feature.
 */
internal class FeatureAdapterDelegate :
    AdapterDelegate<List<FeatureRenderable>>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.lib_features_ui_item_feature, parent, false)
        return Holder(view)
    }

    override fun isForViewType(items: List<FeatureRenderable>, position: Int) =
        items[position] is FeatureRenderable.Feature

    override fun onBindViewHolder(
        items: List<FeatureRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast cannot fail because the delegates manager binds this delegate only at positions
        // where isForViewType matched a Feature.
        val feature = items[position] as FeatureRenderable.Feature

        holder.itemView.findViewById<TextView>(R.id.featureName).renderText(feature.name)
        holder.itemView.findViewById<TextView>(R.id.featureDescription)
            .renderText(feature.description)
        holder.itemView.findViewById<TextView>(R.id.featureValue).renderText(feature.value)

        // Replacing the listener on every bind stops a recycled row from calling the callback of
        // the item it showed before.
        holder.itemView.setOnClickListener {
            feature.onClick()
        }
    }
}
