/*
 * Holds a discount section's title and rows, and draws them into a typed binding: one inflated
 * StartEndTextView per discount, placed in discountItemsContainer and referenced by
 * discountItemsFlow. The holder-based bind does nothing, so callers use bind(binding).
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.LayoutItemOrderDiscountListBinding
import com.lorroza.android.commerce.mvvm.orderdetail.ui.StartEndTextView
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

data class ListItemOrderDiscountListRenderable(
    val title: TextRenderable,
    val discountList: List<ListItemOrderDiscountItemRenderable>
) : ListItemRenderable {

    /**
     * Data-class equality covers the title and every row, so any change to a row means changed
     * content.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return this == other
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        // NOOP
    }

    fun bind(binding: LayoutItemOrderDiscountListBinding) {
        binding.apply {
            titleTextView.renderText(title)

            // Each bind removes the rows added earlier before adding the current ones.
            discountItemsFlow.referencedIds.forEach { id ->
                val old = discountItemsContainer.findViewById<View>(id)
                // Ids that resolve to another view type or to nothing are skipped.
                if (old is StartEndTextView) {
                    discountItemsFlow.removeView(old)
                    discountItemsContainer.removeView(old)
                }
            }
            discountList.forEach { discount ->
                val view = LayoutInflater.from(root.context)
                    .inflate(
                        R.layout.layout_item_order_discount,
                        discountItemsContainer,
                        false
                    )

                // A fresh id for each row lets discountItemsFlow reference each row separately.
                view.id = View.generateViewId()
                discountItemsContainer.addView(view)
                // The cast below throws if the inflated root is not a StartEndTextView.
                discountItemsFlow.addView(view)

                (view as StartEndTextView).apply {
                    labelText = discount.discountCode
                    contentText = discount.discountAmount.resolve(context)
                }
            }
        }
    }
}
