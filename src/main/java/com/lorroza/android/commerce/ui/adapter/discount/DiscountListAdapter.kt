/*
 * Feeds a RecyclerView of discounts, headers and a footer from one list of ListItemViewModel
 * entries taken from a DiscountsViewModel. Each RecyclerView callback goes to an
 * AdapterDelegatesManager, which asks its delegates in turn which one owns a position and sends
 * view creation and binding there. The footer delegate is kept in a field so its visibility can be
 * changed later.
 */
package com.lorroza.android.commerce.ui.adapter.discount

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.lorroza.android.commerce.common.ui.adapters.supplementary.FooterItemAdapterDelegate
import com.lorroza.android.commerce.common.ui.adapters.supplementary.HeaderItemAdapterDelegate
import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountViewModel
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountsViewModel

class DiscountListAdapter(discountClickListener: DiscountClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = emptyList<ListItemViewModel>()
    private val delegatesManager = AdapterDelegatesManager<List<ListItemViewModel>>()
    private val footerItemAdapterDelegate = FooterItemAdapterDelegate()

    /**
     * The manager numbers view types in registration order. An item that none of these three
     * delegates accepts has no view type, and without a fallback delegate the manager throws when
     * asked for one.
     */
    init {
        delegatesManager
            .addDelegate(DiscountItemAdapterDelegate(discountClickListener))
            .addDelegate(HeaderItemAdapterDelegate())
            .addDelegate(footerItemAdapterDelegate)
    }

    fun setData(vm: DiscountsViewModel) {
        items = vm.items
        // Replaces the list reference and redraws every row, without working out which rows
        // changed.
        notifyDataSetChanged()
    }

    fun showFooter(visible: Boolean) {
        footerItemAdapterDelegate.visible = visible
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

    interface DiscountClickListener {
        fun onDiscountClicked(discount: DiscountViewModel)
    }
}
