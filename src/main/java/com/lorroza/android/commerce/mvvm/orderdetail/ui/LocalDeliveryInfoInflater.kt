/*
 * Supplies the local delivery info row binding as a function object, so the adapter delegate can
 * call it whenever it needs a new holder view.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderLocalDeliveryInfoBinding

internal object LocalDeliveryInfoInflater : (LayoutInflater, ViewGroup) -> LayoutItemOrderLocalDeliveryInfoBinding {
    /**
     * With false, the RecyclerView attaches the inflated row itself, and the parent only supplies
     * layout params.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): LayoutItemOrderLocalDeliveryInfoBinding =
            LayoutItemOrderLocalDeliveryInfoBinding.inflate(layoutInflater, root, false)
}
