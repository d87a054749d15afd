/*
 * Shared base for the two product row delegates. It inflates the product row layout and wraps it
 * in Holder, and leaves isForViewType and onBindViewHolder to the subclasses, whose casts depend
 * on this Holder type.
 */
package com.lorroza.android.commerce.pos.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.databinding.ItemCartReviewProductBinding
import com.lorroza.android.commerce.pos.cart.CartReviewItemRenderable

abstract class CartReviewProductAdapterDelegate : AdapterDelegate<List<CartReviewItemRenderable>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return Holder(
            ItemCartReviewProductBinding.inflate(inflater, parent, false)
        )
    }

    class Holder(val binding: ItemCartReviewProductBinding) : RecyclerView.ViewHolder(binding.root)
}
