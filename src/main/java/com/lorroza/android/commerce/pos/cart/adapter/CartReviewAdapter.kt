/*
 * Shows the cart review list by handing view type choice, holder creation and binding to three
 * delegates, each matched by the kind of renderable at a position. The adapter keeps its own list,
 * which setData replaces whole before redrawing every row.
 */
package com.lorroza.android.commerce.pos.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.lorroza.android.commerce.pos.cart.CartReviewItemRenderable

class CartReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<CartReviewItemRenderable>()

    /**
     * The manager asks each delegate in turn whether it handles the item at a position, and the
     * delegate that does supplies the view type, holder and binding.
     */
    private val delegatesManager = AdapterDelegatesManager<List<CartReviewItemRenderable>>()
        .addDelegate(CartReviewProductItemAdapterDelegate())
        .addDelegate(CartReviewProductSoldOutItemAdapterDelegate())
        .addDelegate(CartReviewCustomSaleAdapterDelegate())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    /**
     * Copies the renderables into items, so later changes to the caller's list reach the screen
     * only when setData is called again.
     */
    fun setData(renderables: List<CartReviewItemRenderable>) {
        items.clear()
        items.addAll(renderables)

        this.notifyDataSetChanged()
    }
}
