/*
 * Inflates the custom sale item row layout for OrderDetailAdapter's custom-sale delegate.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderCustomSaleItemBinding

internal object CustomSaleItemInflater : (LayoutInflater, ViewGroup) -> LayoutItemOrderCustomSaleItemBinding {
    /**
     * Passing false avoids attaching the view here, since RecyclerView adds the item view itself.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): LayoutItemOrderCustomSaleItemBinding =
        LayoutItemOrderCustomSaleItemBinding.inflate(layoutInflater, root, false)
}
