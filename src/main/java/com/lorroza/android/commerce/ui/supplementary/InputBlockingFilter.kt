/*
 * An InputFilter that accepts or rejects each edit by passing the full text the field would hold
 * afterwards to a predicate.
 */
package com.lorroza.android.commerce.ui.supplementary

import android.text.InputFilter
import android.text.Spanned

open class InputBlockingFilter(private val listener: (CharSequence) -> Boolean) : InputFilter {

    final override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Joins the kept prefix, the inserted slice and the kept suffix; for example, dest "12"
        // with "5" inserted at 1 gives "152".
        val input = dest.subSequence(0 until dstart).toString() +
            source.subSequence(start until end).toString() +
            dest.subSequence(dend until dest.length).toString()

        // Under InputFilter's contract, null keeps the edit as typed and "" drops the inserted
        // text.
        return when (listener(input)) {
            true -> ALLOW_CHANGE // allowed
            false -> PREVENT_CHANGE // not allowed
        }
    }

    companion object {
        private val ALLOW_CHANGE: CharSequence? = null
        private val PREVENT_CHANGE: CharSequence = ""
    }
}
