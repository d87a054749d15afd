/*
 * Inflates the contact row layout as the inflater argument of OrderDetailAdapter's contact
 * delegate.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderContactBinding

internal object ContactInflater : (LayoutInflater, ViewGroup) -> LayoutItemOrderContactBinding {
    /**
     * Passing false leaves attaching to RecyclerView, and root only gives the layout params.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): LayoutItemOrderContactBinding =
        LayoutItemOrderContactBinding.inflate(layoutInflater, root, false)
}
