/*
 * Inflates the shipping info row layout into its view binding for a given parent group.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderShippingInfoBinding

internal object ShippingInfoItemInflater :
    (LayoutInflater, ViewGroup) -> LayoutItemOrderShippingInfoBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): LayoutItemOrderShippingInfoBinding {
        // Passing false gives the view the parent's layout params without attaching it, leaving
        // the caller to add the row.
        return LayoutItemOrderShippingInfoBinding.inflate(layoutInflater, parent, false)
    }
}
