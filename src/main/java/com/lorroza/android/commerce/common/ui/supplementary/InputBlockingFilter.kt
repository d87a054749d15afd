package com.lorroza.android.commerce.common.ui.supplementary

import android.text.InputFilter
import android.text.Spanned

/**
 * InputFilter that uses the given [listener] to filter input in an EditText.
 * If the listener returns true, the input is passed, otherwise, it is blocked.
 * Useful for setting maximums on EditTexts.
 */
open class InputBlockingFilter(private val listener: (CharSequence) -> Boolean) : InputFilter {

    companion object {
        /**
         * InputFilter treats null as accepting the source unchanged and an empty string as
         * dropping it.
         */
        private val ALLOW_CHANGE: CharSequence? = null
        private val PREVENT_CHANGE: CharSequence = ""
    }

    final override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
    ): CharSequence? {
        // Builds the text as it would read after the edit: dest before dstart, the incoming source
        // slice, then dest from dend on.
        val modified = "" +
                dest.subSequence(0, dstart) +
                source.subSequence(start, end) +
                dest.subSequence(dend, dest.length)
        return if (listener(modified)) ALLOW_CHANGE else PREVENT_CHANGE
    }

}
