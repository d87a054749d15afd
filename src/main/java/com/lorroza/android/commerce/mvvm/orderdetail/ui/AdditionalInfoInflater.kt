/*
 * Inflates the additional-info row layout for OrderDetailAdapter as a reusable function object.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderDetailsAdditionalInfoBinding

internal object AdditionalInfoInflater : (LayoutInflater, ViewGroup) -> LayoutItemOrderDetailsAdditionalInfoBinding {
    /**
     * attachToParent is false because RecyclerView attaches item views itself, and root only
     * supplies the layout params.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): LayoutItemOrderDetailsAdditionalInfoBinding =
        LayoutItemOrderDetailsAdditionalInfoBinding.inflate(layoutInflater, root, false)
}
