/*
 * Binds list entries that are ProductListItemViewModel instances to the item_product row layout,
 * as one delegate in an adapter-delegates list. isForViewType picks the entries,
 * onCreateViewHolder inflates the row, and onBindViewHolder fills the name, units-and-price text,
 * low-stock marker, image and click handler from the item at that position.
 */
package com.lorroza.android.inventory.legacy.product.common.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.ListItemViewModel
import com.lorroza.android.inventory.legacy.product.list.ProductListItemViewModel

class ProductAdapterDelegate :
    AdapterDelegate<List<ListItemViewModel>>() {

  /**
   * Claims only product items, so any other entry at this position, such as a header, is left to
   * another delegate.
   */
  override fun isForViewType(items: List<ListItemViewModel>, position: Int) =
      (items[position] as? ProductListItemViewModel) != null

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
      Holder(
          LayoutInflater
              .from(parent.context)
              .inflate(R.layout.item_product, parent, false)
      )

  override fun onBindViewHolder(
      items: List<ListItemViewModel>,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: List<Any>
  ) {
    // This cast holds because this delegate is only bound at positions where isForViewType
    // matched.
    val item = items[position] as ProductListItemViewModel

    with(holder.itemView) {
      findViewById<TextView>(R.id.name)
          .text = item.name

      findViewById<TextView>(R.id.unitsAndPrice)
          .text = item.unitsAndPrice

      // GONE removes the marker from the layout, so a row that is not low on stock leaves no space
      // for it.
      findViewById<View>(R.id.lowStockIndicator)
          .visibility = if (item.isLowStock) View.VISIBLE else View.GONE

      Glide.with(holder.itemView.context)
          .load(item.imageUrl)
          .placeholder(R.drawable.image_fallback)
          .centerCrop()
          .into(findViewById<ImageView>(R.id.inventoryItemImageView))

      setOnClickListener { item.onClick() }
    }
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
