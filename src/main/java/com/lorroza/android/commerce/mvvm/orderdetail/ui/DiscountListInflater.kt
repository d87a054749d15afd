/*
 * Builds the discount list row binding, as a function object that the adapter delegate can take as
 * its inflate step.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderDiscountListBinding

internal object DiscountListInflater : (LayoutInflater, ViewGroup) -> LayoutItemOrderDiscountListBinding {
    /**
     * Passing false means the RecyclerView attaches the row itself, while the parent still
     * supplies the layout params.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): LayoutItemOrderDiscountListBinding =
            LayoutItemOrderDiscountListBinding.inflate(layoutInflater, root, false)
}
