/*
 * Lays out an order's details as a list of mixed rows, with a separate delegate for each kind of
 * OrderItemDetailsViewModel entry. Each RecyclerView callback goes to an AdapterDelegatesManager,
 * and its delegates decide for each position which layout to inflate and how to bind it. The
 * adapter keeps its own mutable list of rows, which setData fills.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel
import com.lorroza.android.commons.util.Logger

class OrderDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<OrderItemDetailsViewModel> = mutableListOf()
    private val delegatesManager = AdapterDelegatesManager<List<OrderItemDetailsViewModel>>()
    private val logger = Logger(OrderDetailsAdapter::class)

    /**
     * The manager tries delegates in this order and gives a position to the first one whose
     * isForViewType returns true. A delegate that accepts broad types therefore has to come after
     * the narrower ones, or it would take their rows.
     */
    init {
        delegatesManager
            .addDelegate(OrderDetailsInfoAdapterDelegate())
            .addDelegate(OrderDetailsProductItemAdapterDelegate())
            .addDelegate(OrderDetailsCustomAmountItemAdapterDelegate())
            .addDelegate(OrderDetailsFormFieldAdapterDelegate())
            .addDelegate(OrderDetailsOrderFormAdapterDelegate())
            .addDelegate(OrderDetailsShippingAdapterDelegate())
            .addDelegate(OrderDetailsPickupAdapterDelegate())
            .addDelegate(OrderDetailsDividerAdapterDelegate())
            .addDelegate(OrderDetailsSectionSpacerAdapterDelegate())
            .addDelegate(OrderDetailsSingleLineAdapterDelegate())
            .addDelegate(OrderDetailsTwoLineAdapterDelegate())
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

    fun setData(orderDetailsViewModel: List<OrderItemDetailsViewModel>) {
        // The adapter clears and refills its own list, so later changes to the caller's list do
        // not reach it until setData is called again.
        items.clear()
        items.addAll(orderDetailsViewModel)

        notifyDataSetChanged()
    }
}
