package com.lorroza.android.inventory.ui.supplementary

/**
 * Reports the entire text field parsed as an [Int], or null if it isn't one.
 *  Usage: editText.addTextChangedListener(IntTextChangedListener(
                onChange = { value -> liveState.value = value }))
 */
class IntTextChangedListener(private val onChange: (value: Int?) -> Unit) : TextChangedListener {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The whole text is parsed each time, so empty, out-of-range or non-digit text such as
        // "1,000" reports null.
        s.toString().toIntOrNull().let(onChange::invoke)
    }
}
