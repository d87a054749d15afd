/*
 * Wraps a string in a spannable with one strikethrough span across its full length.
 */
package com.lorroza.android.analytics.ui.util

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import javax.inject.Inject

class StrikeThroughTextFormatter @Inject constructor(){

    fun createStrikeThroughString(input: String): CharSequence {
        val string: Spannable = SpannableString(input)
        val strikethrough = StrikethroughSpan()

        // Because of the inclusive start, text later inserted at the start would be struck
        // through, while text appended at the end would not.
        string.setSpan(
            strikethrough,
            0,
            input.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return string
    }
}
