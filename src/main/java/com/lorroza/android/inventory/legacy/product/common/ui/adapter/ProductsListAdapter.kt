/*
 * Shows a list of ListItemViewModel entries in a RecyclerView by handing view-type lookup, holder
 * creation and binding to an AdapterDelegatesManager that holds a product delegate and a header
 * delegate. setData swaps the whole list, and every later callback reads that same list by
 * position.
 */
package com.lorroza.android.inventory.legacy.product.common.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.HeaderItemAdapterDelegate
import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.ListItemViewModel

/**
 * An adapter that renders product cells vertically.
 * Usage:
 * ```
 * // Load it up with a list of ``ProductListItemViewModel``
 * adapter.setData(listOfProducts)
 *
 * // And plug in a layout manager of choice
 * recyclerView.layoutManager = LinearLayoutManager(requireContext())
 * ```
 */
class ProductsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * addDelegate gives each delegate its own view type, and getItemViewType returns the type of the
   * delegate whose isForViewType accepts the entry.
   */
  private val delegatesManager: AdapterDelegatesManager<List<ListItemViewModel>> =
      AdapterDelegatesManager<List<ListItemViewModel>>()
          .addDelegate(ProductAdapterDelegate())
          .addDelegate(HeaderItemAdapterDelegate())

  private var items: List<ListItemViewModel> = emptyList()

  fun setData(items: List<ListItemViewModel>) {
    this.items = items
    // This redraws every row, because the old and new lists are not compared.
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      delegatesManager.onCreateViewHolder(parent, viewType)

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
    delegatesManager.onBindViewHolder(items, position, holder)
  }

  override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)
}
