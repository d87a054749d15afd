package com.lorroza.android.commerce.pos.discount

import androidx.fragment.app.Fragment

/**
 * Pairs a tab's title with the fragment shown on that page.
 */
data class DiscountSheetTabRenderable(
    val title: String,
    val fragment: Fragment
)
