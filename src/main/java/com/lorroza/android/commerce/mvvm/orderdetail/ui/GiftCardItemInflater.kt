/*
 * Inflates the gift card row binding when the adapter delegate needs a new holder, as a function
 * object it can take directly.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderGiftCardItemBinding

internal object GiftCardItemInflater : (LayoutInflater, ViewGroup) -> LayoutItemOrderGiftCardItemBinding {
    /**
     * The row is not attached here; the RecyclerView adds it, and the parent is only used for
     * layout params.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): LayoutItemOrderGiftCardItemBinding =
            LayoutItemOrderGiftCardItemBinding.inflate(layoutInflater, root, false)
}
