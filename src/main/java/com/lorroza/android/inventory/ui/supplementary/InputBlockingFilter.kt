package com.lorroza.android.inventory.ui.supplementary

import android.text.InputFilter
import android.text.Spanned

/**
 * Filter prevents any [CharSequence] from being inserted if [listener] returns false, otherwise
 * the text change is allowed.
 *
 *  Usage:
 *
 *     editText.filters = arrayOf(InputBlockingFilter { prospectiveText ->
 *          prospectiveText.length <= 10
 *     })
 *
 *  This will allow or block an EditText from mutating its text as a user types. See the
 *  [MoneyInputFilter] implementation for a more concrete example.
 *
 *  @see MoneyInputFilter
 *  @see LongInputFilter
 */
open class InputBlockingFilter(private val listener: (prospectiveText: CharSequence) -> Boolean) : InputFilter {
    final override fun filter(source: CharSequence, new: Int, end: Int, dest: Spanned, old: Int, dend: Int): CharSequence? {
        // The prospective text is dest with [old, dend) replaced by source[new, end). For example,
        // dest "12" with old = dend = 2 and source "3" gives "123".
        val prefix = dest.subSequence(0 until old)
        val modification = source.subSequence(new until end)
        val suffix = dest.subSequence(dend until dest.length)
        val prospectiveText = prefix.toString() + modification + suffix

        // Returns null if the change is allowed and an empty CharSequence if the change should be blocked
        return when (listener.invoke(prospectiveText)) {
            true -> ALLOW_CHANGE
            false -> PREVENT_CHANGE
        }
    }

    companion object {
        /**
         * For InputFilter, null means the proposed source text is accepted unchanged.
         */
        private val ALLOW_CHANGE: CharSequence? = null
        private val PREVENT_CHANGE: CharSequence = ""
    }
}
