/*
 * Shows an order's activity log as a list of rows, passing every RecyclerView callback to an
 * AdapterDelegatesManager that holds a single delegate. setData swaps in a new list and redraws
 * all rows. Until setData is called the list is empty and nothing is shown.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.lorroza.android.commerce.ui.viewmodel.order.OrderActivityViewModel

class OrderActivityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<OrderActivityViewModel> = emptyList()
    private val delegatesManager = AdapterDelegatesManager<List<OrderActivityViewModel>>()

    init {
        // This one delegate accepts every position, so every entry uses the same row layout.
        delegatesManager.addDelegate(OrderActivityAdapterDelegate())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    fun setData(activityLog: List<OrderActivityViewModel>) {
        items = activityLog
        notifyDataSetChanged()
    }
}
