/*
 * Binds product rows for the inventory list: the shared base delegate inflates the layout chosen
 * by a grid or list subclass, then fills in text, image and enabled state and forwards clicks to
 * the item. Its Holder plays a brief "added" fade through ItemAddedAnimatable and records the
 * animator and item id, which a later bind of a different item ends.
 */
package com.lorroza.android.commerce.pos.inventory.list.adapter

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.common.view.HesitateInterpolator
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem.ProductRenderable

/**
 * These values set the timing and alpha ends of the added fade. They are private to this file, so
 * the custom-sale file keeps its own copies under the same names.
 */
private const val ANIMATION_DURATION = 800L
private const val OPAQUE = 1f
private const val TRANSPARENT = 0f

abstract class ProductItemAdapterDelegate : AdapterDelegate<List<InventoryItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context).inflate(getLayoutRes(), parent, false))

    override fun onBindViewHolder(
        items: List<InventoryItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast assumes a subclass's isForViewType has already accepted this position as a
        // ProductRenderable; any other item throws ClassCastException here.
        val item = items[position] as ProductRenderable
        val itemHolder = holder as Holder

        // Holders are recycled, so stop any "added" fade left running from the item this row
        // showed before. A rebind of the same item, as the add's own redraw, lets it play.
        if (itemHolder.fadedItem != item.position) itemHolder.animator?.end()

        itemHolder.productName.text = item.name
        itemHolder.productPrice.text = item.price
        itemHolder.productStock.text = item.stock

        // Glide shows the placeholder while loading and the fallback drawable when imageUrl is
        // null; centerCrop fills the image view.
        Glide
            .with(itemHolder.productImage.context)
            .load(item.imageUrl)
            .placeholder(R.drawable.image_placeholder)
            .fallback(R.drawable.image_fallback)
            .centerCrop()
            .into(itemHolder.productImage)

        // Both branches are set because the recycled holder may still carry the last item's state.
        // A disabled row stays visible with its overlay, but touches no longer fire the click
        // listener.
        itemHolder.itemView.isEnabled = item.isEnabled
        itemHolder.productDisabledOverlay.visibility =
            if (item.isEnabled) View.GONE else View.VISIBLE

        // Each bind replaces the old listener, so a click always reaches the item currently shown.
        holder.itemView.setOnClickListener { item.onClick() }
    }

    abstract fun getLayoutRes(): Int

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemAddedAnimatable {
        val productName: TextView = itemView.findViewById(R.id.productName)
        val productPrice: TextView = itemView.findViewById(R.id.productPrice)
        val productStock: TextView = itemView.findViewById(R.id.productStock)
        val productImage: ImageView = itemView.findViewById(R.id.productImage)
        val productDisabledOverlay: View = itemView.findViewById(R.id.productDisabledOverlay)
        /**
         * Only animateItemAdded sets these; onBindViewHolder reads them to decide whether a
         * running fade belongs to the item being bound.
         */
        var animator: ValueAnimator? = null
        var fadedItem: Long? = null
        private val productAddedCheck: ImageView = itemView.findViewById(R.id.productAddedCheck)
        private val productAddedView: View = itemView.findViewById(R.id.productAddedView)

        override fun animateItemAdded() {
            // Goes 0 to 1 to 0 over 800 ms, so the check and overlay end hidden. The animator is
            // stored so a rebind for another item can end it.
            fadedItem = itemId
            animator = ValueAnimator.ofFloat(TRANSPARENT, OPAQUE, TRANSPARENT)
                .apply {
                    duration = ANIMATION_DURATION
                    interpolator = HesitateInterpolator()
                    addUpdateListener {
                        productAddedCheck.alpha = it.animatedValue as Float
                        productAddedView.alpha = it.animatedValue as Float
                    }
                }.also { it.start() }
        }
    }
}
