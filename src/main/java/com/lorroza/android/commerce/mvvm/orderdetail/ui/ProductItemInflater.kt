/*
 * Inflates the product row layout into its view binding for a given parent group.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderProductItemBinding

internal object ProductItemInflater :
    (LayoutInflater, ViewGroup) -> LayoutItemOrderProductItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): LayoutItemOrderProductItemBinding {
        // Passing false gives the view the parent's layout params without attaching it, leaving
        // the caller to add the row.
        return LayoutItemOrderProductItemBinding.inflate(layoutInflater, parent, false)
    }
}
