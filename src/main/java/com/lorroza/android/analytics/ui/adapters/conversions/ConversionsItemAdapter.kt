/*
 * Shows a list of conversion label and value rows in a RecyclerView. The adapter owns the current
 * list and hands every RecyclerView request (view type, holder creation, binding) to an
 * AdapterDelegatesManager with that list, and the manager routes it to the single registered
 * ConversionsItemDelegate. Calling render swaps the list and redraws every row.
 */
package com.lorroza.android.analytics.ui.adapters.conversions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleItemDetail

class ConversionsItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ConversionsSingleItemDetail> = emptyList()

    private val delegatesManager = AdapterDelegatesManager<List<ConversionsSingleItemDetail>>()
    private val conversionItemsDelegate = ConversionsItemDelegate()

    init {
        // The manager can pick view types only from the delegates registered with it, so this must
        // happen before RecyclerView asks for its first view type.
        delegatesManager.addDelegate(conversionItemsDelegate)
    }

    fun render(data: List<ConversionsSingleItemDetail>) {
        // The list reference is kept as given, and each later bind reads from it by position.
        items = data
        // A full refresh with no diffing, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, viewHolder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    interface Callbacks {
        fun onHelpSelected()
    }
}
