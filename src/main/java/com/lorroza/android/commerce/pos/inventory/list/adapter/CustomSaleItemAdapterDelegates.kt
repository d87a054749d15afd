package com.lorroza.android.commerce.pos.inventory.list.adapter

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.common.view.HesitateInterpolator
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem.CustomSaleRenderable

private const val ANIMATION_DURATION = 800L
private const val OPAQUE = 1f
private const val TRANSPARENT = 0f

abstract class CustomSaleItemAdapterDelegate : AdapterDelegate<List<InventoryItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context).inflate(getLayoutRes(), parent, false))

    override fun onBindViewHolder(
        items: List<InventoryItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as CustomSaleRenderable
        val itemHolder = holder as Holder

        // Holders are recycled, so stop any "added" fade still running from the previous item
        // before this row is reused. A rebind of the same item lets it play.
        if (itemHolder.fadedItem != item.position) itemHolder.animator?.end()

        itemHolder.customSale.text = item.title

        // The listener is replaced on every bind, so a click always reaches the item now bound and
        // not one from an earlier bind.
        holder.itemView.setOnClickListener { item.onClick() }
    }

    abstract fun getLayoutRes(): Int

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemAddedAnimatable {
        val customSale: TextView = itemView.findViewById(R.id.customSale)
        var animator: ValueAnimator? = null
        var fadedItem: Long? = null
        private val customSaleAddedCheck: ImageView = itemView.findViewById(R.id.customSaleAddedCheck)
        private val customSaleAddedView: View = itemView.findViewById(R.id.customSaleAddedView)

        override fun animateItemAdded() {
            // Fades the check and overlay from 0 up to 1 and back to 0 over 800 ms, ending
            // transparent. The animator is kept so a rebind for another item can end it.
            fadedItem = itemId
            animator = ValueAnimator.ofFloat(TRANSPARENT, OPAQUE, TRANSPARENT)
                .apply {
                    duration = ANIMATION_DURATION
                    interpolator = HesitateInterpolator()
                    addUpdateListener {
                        customSaleAddedCheck.alpha = it.animatedValue as Float
                        customSaleAddedView.alpha = it.animatedValue as Float
                    }
                }.also { it.start() }
        }
    }
}
