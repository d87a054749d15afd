/*
 * Inflates the form data row layout into its view binding for a given parent group.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderFormDataItemBinding

internal object ProductItemWithFormDataInflater :
    (LayoutInflater, ViewGroup) -> LayoutItemOrderFormDataItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): LayoutItemOrderFormDataItemBinding {
        // Passing false gives the view the parent's layout params without attaching it, leaving
        // the caller to add the row.
        return LayoutItemOrderFormDataItemBinding.inflate(layoutInflater, parent, false)
    }

}
