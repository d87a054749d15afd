/*
 * Remaining character count paired with a display color, each color backed by an Android color
 * resource.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.squarespaceapp.R

data class CharCounter(
    val color: CountColor,
    val remainingCharCount: Int
) {
    enum class CountColor(val colorResId: Int) {
        GRAY(R.color.lightest_gray_300),
        ORANGE(R.color.light_orange_500),
        RED(R.color.dark_red_500)
    }
}
