package com.lorroza.android.commerce.ui.fragment.discount

import android.view.View
import com.lorroza.android.commerce.databinding.FragmentDiscountDetailsBinding

/** Binds an inflated discount details view to [FragmentDiscountDetailsBinding]. */
internal object DiscountDetailsFragmentBinder :
    (View) -> FragmentDiscountDetailsBinding by FragmentDiscountDetailsBinding::bind
