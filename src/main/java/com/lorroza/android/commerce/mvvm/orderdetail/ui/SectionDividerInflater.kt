/*
 * Inflates the section divider layout into its view binding for a given parent group.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderSectionDividerBinding

internal object SectionDividerInflater :
    (LayoutInflater, ViewGroup) -> LayoutItemOrderSectionDividerBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): LayoutItemOrderSectionDividerBinding {
        // Passing false gives the view the parent's layout params without attaching it, leaving
        // the caller to add the row.
        return LayoutItemOrderSectionDividerBinding.inflate(layoutInflater, parent, false)
    }
}
