/*
 * Builds the order activity row's view binding from the list's inflater, so the adapter can wrap
 * it in a view holder.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderActivityBinding

/** Inflates the view binding for [ListItemOrderActivityRenderable] */
internal object OrderActivityBindingInflater :
    (LayoutInflater, ViewGroup) -> LayoutItemOrderActivityBinding {

    /**
     * Passing the parent with attachToParent false gives the row its layout params and leaves
     * attaching to the RecyclerView.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): LayoutItemOrderActivityBinding =
        LayoutItemOrderActivityBinding.inflate(
            layoutInflater,
            root,
            false
        )
}
