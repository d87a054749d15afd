/*
 * Builds the payment method row's view binding from the list's inflater, so the adapter can wrap
 * it in a holder.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderPaymentMethodBinding

/** Inflates the view binding for [ListItemOrderPaymentMethodRenderable] */
internal object PaymentMethodBindingInflater :
    (LayoutInflater, ViewGroup) -> LayoutItemOrderPaymentMethodBinding {

    /**
     * Passing false leaves attaching to the RecyclerView, while the parent still supplies the
     * row's layout params.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): LayoutItemOrderPaymentMethodBinding =
        LayoutItemOrderPaymentMethodBinding.inflate(layoutInflater, root, false)
}
